package unnamed;

import android.content.DialogInterface;

import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity;

import app.mobile.client.core.common.base.BaseViewModel;
import app.mobile.client.core.ui.dashboard.DashboardViewModel;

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
         DashboardViewModel dashViewModel = DashboardActivity.getViewModel((DashboardActivity)this.target);
         if(dashViewModel != null) {
            dashViewModel.refreshProfile();
         }
         break;
      case 1:
         BaseViewModel viewModel = DashboardActivity.getViewModel((DashboardActivity)this.target);
         // clear() is skipped when the repository already reports itself cleared.
         if(viewModel != null && !viewModel.repository.isCleared()) {
            viewModel.repository.clear();
         }
         break;
      default:
         throw null;
      }

   }
}
