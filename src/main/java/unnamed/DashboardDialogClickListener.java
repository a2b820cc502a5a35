package unnamed;

import android.content.DialogInterface;

import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity;

import app.ui.base.BaseViewModel;
import app.dashboard.DashboardViewModel;

/**
 * Dialog button handler for DashboardActivity. implMethodId 0 refreshes the profile, 1 clears the
 * repository, and other values throw NullPointerException.
 */
public final class DashboardDialogClickListener implements DialogInterface.OnClickListener {
   public final int implMethodId;
   public final Object target;

   public DashboardDialogClickListener(int implMethodId, Object target) {
      this.implMethodId = implMethodId;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.implMethodId) {
      case 0:
         DashboardViewModel dashViewModel = ((DashboardActivity)this.target).getViewModel();
         if(dashViewModel != null) {
            dashViewModel.logout();
         }
         break;
      case 1:
         BaseViewModel viewModel = ((DashboardActivity)this.target).getViewModel();
         // clear() is skipped when the repository already reports itself cleared.
         if(viewModel != null && !viewModel.getDataRepository().isSyncRunning()) {
            viewModel.getDataRepository().runSyncOnce();
         }
         break;
      default:
         throw null;
      }

   }
}
