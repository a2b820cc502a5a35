package unnamed;

import android.content.DialogInterface;

import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity;

import app.ui.base.BaseViewModel;
import app.dashboard.DashboardViewModel;

/**
 * Dialog button handler for DashboardActivity. Kind 0 logs out, 1 runs
 * one sync, and other values throw NullPointerException.
 */
public final class DashboardDialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;

   public DashboardDialogClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0:
         DashboardViewModel dashViewModel = ((DashboardActivity)this.target).getViewModel();
         if(dashViewModel != null) {
            dashViewModel.logout();
         }
         break;
      case 1:
         BaseViewModel viewModel = ((DashboardActivity)this.target).getViewModel();
         // runSyncOnce() is skipped while a sync is already running.
         if(viewModel != null && !viewModel.getDataRepository().isSyncRunning()) {
            viewModel.getDataRepository().runSyncOnce();
         }
         break;
      default:
         throw null;
      }

   }
}
