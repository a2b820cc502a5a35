/*
 * Only a successful fetch is published, as the fetched data paired with the stored user role, the
 * same pair shape the local path posts. Unsuccessful or null results are ignored.
 */
package app.profile.observers

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import io.reactivex.functions.Consumer

class ProfileSuccessConsumer(private val viewModel:ProfileViewModel):Consumer<NetworkWrapper<UserProfileSaved>> {
    override fun accept(t: NetworkWrapper<UserProfileSaved>?) {
        if(t?.success == true){
            viewModel.profileLiveData.postValue(Pair(t.data,viewModel.dataRepository.prefs.userRole))
        }
    }
}
