package tech.velvivan.jalrivia.headband

import android.content.Context
import app.data.DataStore
import app.di.AppModules
import app.training.api.TrainingViewModel
import org.koin.core.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.get
import org.koin.dsl.module
import tech.velvivan.jalrivia.headband.viewmodels.HeadbandInfoViewModel

/**
 * Run by HeadbandProvider as the app starts (before MainApp.onCreate): loads the module that holds the headband
 * (and the headband info page's view model) and hands the headband to DataStore.schoolCache, where HeadbandChannel and the screens find it.
 */
class HeadbandInitializer : KoinComponent {
    fun initialize(context: Context) {
        loadKoinModules(listOf(AppModules.dataModule.module, module { factory { HeadbandInfoViewModel() } }))
        DataStore.schoolCache = get<TrainingViewModel>()
    }
}
