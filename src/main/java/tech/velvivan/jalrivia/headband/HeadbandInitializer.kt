package tech.velvivan.jalrivia.headband

import android.content.Context
import app.data.DataStore
import app.di.AppModules
import app.training.api.TrainingViewModel
import org.koin.core.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.get
import org.koin.dsl.module
import tech.velvivan.jalrivia.headband.viewmodels.ChooseNetworkViewModel
import tech.velvivan.jalrivia.headband.viewmodels.HeadbandInfoViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * Run by HeadbandProvider as the app starts (before MainApp.onCreate): loads the module that holds the headband
 * (and the view models of the headband info and Wi-Fi pages) and hands the headband to DataStore.schoolCache, where HeadbandChannel and the screens find it.
 */
class HeadbandInitializer : KoinComponent {
    fun initialize(context: Context) {
        loadKoinModules(listOf(AppModules.dataModule.module, module {
            factory { HeadbandInfoViewModel() }
            viewModel { ChooseNetworkViewModel(androidContext()) }
        }))
        DataStore.schoolCache = get<TrainingViewModel>()
    }
}
