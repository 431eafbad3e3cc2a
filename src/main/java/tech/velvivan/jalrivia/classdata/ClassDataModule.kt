/*
 * Registers with Koin a single ClassDataService and WifiService, and builds each
 * LiveClassDistributionViewModel with that same ClassDataService, so it sees whatever listener was
 * set there.
 */
package tech.velvivan.jalrivia.classdata

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tech.velvivan.base.data.service.WifiService
import tech.velvivan.jalrivia.classdata.viewmodels.LiveClassDistributionViewModel

/** The teacher dashboard's (/liveclass/main) definitions, which ClassDataInitializer loads. */
val classDataModule = module {
  single { ClassDataService() }
  single { WifiService(androidContext()) }
  viewModel { LiveClassDistributionViewModel(get()) }
}
