/*
 * Holds the state of a registration form: phone, password, captcha, contact details and a
 * cascading country, province and city choice. On creation it loads the province list from
 * RegionApi, sorted by code. The select methods set the private selection fields, mirror them into
 * LiveData, clear dependent choices and recompute canSubmit, so selections should go through them.
 * The two suspend operations, sending a captcha and submitting the registration, call
 * UserRepository and route failures to errorMessages or AppSignals.
 */
package app.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.AppSignals
import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.util.log.Logger
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.user.data.models.RegisterRequest
import user.domain.UserRepository
import user.model.RegionModel
import user.remote.api.RegionApi

class RegisterViewModel(
    val cacheApiService: RegionApi,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Private setter: changes go through selectCity, which also updates cityLiveData and
     * canSubmit.
     */
    var selectedCity: RegionModel? = null
        private set

    var selectedProvince: RegionModel? = null
        private set

    /**
     * Publicly settable with no selector; assigning it neither updates countryLiveData nor calls
     * updateCanSubmit, so canSubmit stays as it was until updateCanSubmit runs.
     */
    var selectedCountry: RegionModel? = null

    var mobile = ""
    var password = ""
    var captcha = ""
    var referralCode = ""
    var name = ""
    var contact = ""

    val sendEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Starts at 60; sendRegisterCaptcha overwrites it once per second down to 0.
     */
    val countdownSeconds = MutableLiveData(60)
    val canSubmit = MutableLiveData(false)
    /**
     * Carries both error texts and the captcha-sent notice; as a PublishSubject it delivers only
     * to observers subscribed at the moment of emission.
     */
    val errorMessages = PublishSubject.create<String>()

    val cityLiveData: MutableLiveData<RegionModel?> = MutableLiveData()
    val provinceLiveData: MutableLiveData<RegionModel?> = MutableLiveData()
    val countryLiveData: MutableLiveData<RegionModel?> = MutableLiveData()

    val provincesList = MutableLiveData<List<RegionModel>>()
    val citiesList = MutableLiveData<List<RegionModel>>()
    val districtsList = MutableLiveData<List<RegionModel>>()

    init {
        // Runs in viewModelScope, so the load is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            optChinaProvinces()
        }
    }

    private suspend fun optChinaProvinces() {
        try {
            val data = cacheApiService.getProvinces()
            // Sorting is applied to the raw responses before conversion; on failure provincesList
            // keeps its previous value (initially unset) and the error is only logged.
            provincesList.value = data.sortedWith(ProvinceCodeComparator()).map {
                it.toRegionModel()
            }
        } catch (e: Exception) {
            Logger.error("optChinaProvinces", e)
        }
    }

    fun selectProvince(province: RegionModel?) {
        // Equality guard: choosing the same province again does nothing, so there is no reload and
        // no city reset.
        if (selectedProvince != province) {
            selectedProvince = province
            province?.also {
                viewModelScope.launch {
                    optAreasOfCity(it.code)
                }
            } ?: also {
                districtsList.value = emptyList()
            }
            provinceLiveData.value = province
            // A changed province invalidates the chosen city, so it is cleared, which also
            // refreshes canSubmit.
            selectCity(null)
            updateCanSubmit()
        }
    }

    suspend fun optCitiesOfProvince(provinceCode: String) {
        try {
            // 这里要去找省份对应的所有城市，and so on
            val data = cacheApiService.getCities(provinceCode)
            // Unlike provinces, cities keep the order the API returned; errors leave the old list
            // in place and are only logged.
            citiesList.value = data.map {
                it.toRegionModel()
            }
        } catch (e: Exception) {
            Logger.error("optCitiesOfProvince", e)
        }
    }

    fun updateCanSubmit() {
        // Only the mobile text and selectedCountry count; e.g. a mobile of spaces with a country
        // chosen still gives false.
        canSubmit.value = !mobile.isBlank() && selectedCountry != null
    }

    suspend fun sendRegisterCaptcha(phone: String) {
        try {
            userRepository.sendRegisterCaptcha(phone)
            errorMessages.onNext("验证码发送成功，请查收")
            // Sending is disabled only after the request succeeds; the finally block re-enables it
            // after the countdown or any failure.
            sendEnabled.value = false
            var remaining = 60
            while (remaining > 0) {
                // Decrementing before publishing shows 59 first and 0 last, so the loop runs 60
                // one-second steps.
                remaining--
                countdownSeconds.value = remaining
                delay(1000)
            }
        } catch (e: Exception) {
            when (e) {
                is NoConnectionException -> {
                    // A lost connection is reported to AppSignals as a session change before any
                    // message is emitted.
                    AppSignals.instance.notifySessionChanged()
                    if (e is ApiException)
                        errorMessages.onNext(e.description.orEmpty())
                    else if (e.message.orEmpty().isNotBlank())
                        errorMessages.onNext(e.message.orEmpty())
                }
                is UnauthorizedException -> AppSignals.instance.requestReload()
                is ApiException -> {
                    // API errors show their description, or an empty string when it is null.
                    errorMessages.onNext(e.description.orEmpty())
                }
                else -> {
                    // Other failures produce a message only when theirs is non-blank; otherwise
                    // they are just logged.
                    if (e.message.orEmpty().isNotBlank())
                        errorMessages.onNext(e.message.orEmpty())
                }
            }
            Logger.error("sendRegisterCaptcha", e)
        } finally {
            // Also runs when the coroutine is cancelled mid-countdown, so sendEnabled is not left
            // false.
            sendEnabled.value = true
        }
    }

    fun selectCity(city: RegionModel?) {
        // Same guard as selectProvince: an unchanged city emits nothing to cityLiveData.
        if (selectedCity != city) {
            selectedCity = city
            cityLiveData.value = city
            updateCanSubmit()
        }
    }

    suspend fun triggerRegister(): Boolean {
        try {
            // The request's province, city and area take the codes of selectedCountry,
            // selectedProvince and selectedCity; an empty selection sends an empty string.
            val req = RegisterRequest(
                name = name,
                province = selectedCountry?.code.orEmpty(),
                city = selectedProvince?.code.orEmpty(),
                area = selectedCity?.code.orEmpty(),
                contact = contact,
                contactPhone = mobile,
                code = captcha,
                password = password,
            )
            // Returns the repository's result on success; any caught exception falls through to
            // return false.
            return userRepository.triggerOrganizationRegister(req)
        } catch (e: Exception) {
            when (e) {
                is NoConnectionException -> {
                    AppSignals.instance.notifySessionChanged()
                    if (e is ApiException)
                        errorMessages.onNext(e.description.orEmpty())
                    else if (e.message.orEmpty().isNotBlank())
                        errorMessages.onNext(e.message.orEmpty())
                }
                is UnauthorizedException -> AppSignals.instance.requestReload()
                is ApiException -> {
                    errorMessages.onNext(e.description.orEmpty())
                }
                else -> {
                    if (e.message.orEmpty().isNotBlank())
                        errorMessages.onNext(e.message.orEmpty())
                }
            }
            // Logged after the user-facing handling, including the unauthorized case, which emits
            // no message.
            Logger.error("triggerRegister", e)
        }

        return false
    }

}
