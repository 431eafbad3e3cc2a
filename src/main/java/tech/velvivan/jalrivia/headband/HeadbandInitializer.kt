package tech.velvivan.jalrivia.headband

import android.content.Context
import app.data.DataStore
import app.di.AppModules
import app.training.api.TrainingViewModel
import org.koin.core.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.get

/**
 * Run by HeadbandProvider as the app starts (before MainApp.onCreate): loads the module that holds the headband
 * and hands the headband to DataStore.schoolCache, where HeadbandChannel and the screens find it.
 */
class HeadbandInitializer : KoinComponent {
    fun initialize(context: Context) {
        loadKoinModules(AppModules.dataModule.module)
        DataStore.schoolCache = get<TrainingViewModel>()
    }
}
