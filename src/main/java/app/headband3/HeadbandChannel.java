/*
 * Links a Flutter method channel to the app's headband state. The constructor builds the channel
 * on the given Dart executor, announces the app type with setAppType, and then installs a handler
 * that answers calls from Dart. Serial number, version and battery level are cached in public
 * fields. Connection state and focus values are pushed into the TrainingViewModel held in
 * DataStore.schoolCache, when there is one. Every recognised method replies success(null), and an
 * unknown or null method name gets notImplemented.
 */
package app.headband3;

import b1.t.c.j;

import app.data.DataStore;
import app.training.api.TrainingViewModel;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class HeadbandChannel {
    public final MethodChannel.MethodCallHandler handler;
    public final MethodChannel channel;
    /**
     * This is -1 until the first batteryLevel call arrives, and afterwards holds the integer
     * parsed from that call's argument.
     */
    public int batteryLevel;
    public boolean isConnected;
    /**
     * Both flags are written only by the headbandState branch, and stay false until the first such
     * call that finds a cached view model.
     */
    public boolean isContacted;
    public String headbandSn;
    public String headbandVersion;

    public HeadbandChannel(DartExecutor executor) {
        super();
        j.e(executor, "dartExecutor");
        headbandSn = "";
        batteryLevel = -1;
        headbandVersion = "";
        // The name must equal the channel name registered on the Dart side, or calls in either
        // direction find no handler.
        channel = new MethodChannel(executor,"tech.velvivan.headband/EventNormalChannel");
        handler = new MethodChannel.MethodCallHandler() {
            public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
                DataStore dataStore = DataStore.INSTANCE;
                j.e(call,"call");
                j.e(result,"result");
                String method = call.method;
                if (method != null) {
                    TrainingViewModel trainingViewModel;
                    a1.b.n.a<Boolean> mutableFlow;
                    Boolean value;
                    switch (method) {
                        case "headbandSn": {
                            HeadbandChannel headbandChannel = HeadbandChannel.this;
                            // If Dart sends no argument, toString throws NullPointerException
                            // before success is called. The same holds for headbandVersion,
                            // headbandName, focus and batteryLevel.
                            String string = call.arguments.toString();
                            headbandChannel.headbandSn = string;
                            result.success(null);
                            break;
                        }
                        case "headbandVersion": {
                            HeadbandChannel headbandChannel = HeadbandChannel.this;
                            String string = call.arguments.toString();
                            headbandChannel.headbandVersion = string;
                            result.success(null);
                            break;
                        }
                        // headbandState replies success on every path. connected, contacting and
                        // contactUpsideDown mean connected, not contacted: sound true, vibration
                        // false. contacted and analyzed set both flags and flows true.
                        // disconnected, connecting and unknown values clear all.
                        case "headbandState":
                            trainingViewModel = dataStore.schoolCache;
                            // With no cached view model the state is dropped: isConnected and
                            // isContacted keep their old values.
                            if (trainingViewModel == null) { result.success(null); return; }
                            Object object = call.arguments;
                            if (j.a(object, "disconnected")) {
                                HeadbandChannel.this.isConnected = false;
                                isContacted = false;
                                mutableFlow = trainingViewModel.getSoundFlow();
                                value = false;
                            } else if (!j.a(object, "connecting")) {
                                if (j.a(object, "connected")) {
                                    HeadbandChannel.this.isConnected = true;
                                    isContacted = false;
                                    trainingViewModel.getSoundFlow().e(true);
                                    trainingViewModel.getVibrationFlow().e(false);
                                    result.success(null);
                                    return;
                                } else if (!j.a(object, "contacting")) {
                                    if (j.a(object, "contactUpsideDown")) {
                                        HeadbandChannel.this.isConnected = true;
                                        isContacted = false;
                                        trainingViewModel.getSoundFlow().e(true);
                                        trainingViewModel.getVibrationFlow().e(false);
                                        result.success(null);
                                        return;
                                    } else if (j.a(object, "contacted")) {
                                        HeadbandChannel.this.isConnected = true;
                                        isContacted = true;
                                        mutableFlow = trainingViewModel.getSoundFlow();
                                        value = true;
                                    } else if (!j.a(object, "analyzed")) {
                                        HeadbandChannel.this.isConnected = false;
                                        isContacted = false;
                                        mutableFlow = trainingViewModel.getSoundFlow();
                                        value = false;
                                    } else {
                                        HeadbandChannel.this.isConnected = true;
                                        isContacted = true;
                                        mutableFlow = trainingViewModel.getSoundFlow();
                                        value = true;
                                    }
                                } else {
                                    HeadbandChannel.this.isConnected = true;
                                    isContacted = false;
                                    trainingViewModel.getSoundFlow().e(true);
                                    trainingViewModel.getVibrationFlow().e(false);
                                    result.success(null);
                                    return;
                                }
                            } else {
                                HeadbandChannel.this.isConnected = false;
                                isContacted = false;
                                mutableFlow = trainingViewModel.getSoundFlow();
                                value = false;
                            }
                            // The branches that reach this point send one value to both sound and
                            // vibration. The connected-but-not-contacted branches return early
                            // because they need sound true and vibration false.
                            mutableFlow.e(value);
                            trainingViewModel.getVibrationFlow().e(value);
                            result.success(null);
                            break;
                        case "headbandName": {
                            // The name is read but not stored.
                            call.arguments.toString();
                            result.success(null);
                            break;
                        }

                        case "focus":
                            trainingViewModel = dataStore.schoolCache;
                            // Like headbandState, focus replies success on every path.
                            if (trainingViewModel == null) { result.success(null); return; }
                            a1.b.n.a<Double> mutableValue = trainingViewModel.getDurationFlow();
                            if (mutableValue == null) { result.success(null); return; }
                            String string = call.arguments.toString();
                            Double parsed = null;
                            try {
                                // Parsing is tried only when this check on the string passes, so
                                // parsed stays null otherwise. For example, "72.5" passing the
                                // check sends 72.5, and a failed check or a NumberFormatException
                                // sends 0.0.
                                if (b1.y.d.a_4.a(string)) {
                                    parsed = Double.parseDouble(string);
                                }
                            } catch (NumberFormatException e) {
                                // not a number: 0.0 is sent below
                            }
                            mutableValue.e(parsed != null ? parsed.doubleValue() : 0.0);
                            result.success(null);
                            break;
                        case "batteryLevel":
                            // parseInt throws NumberFormatException for an argument such as "87.0"
                            // or "abc". Unlike in focus it is not caught, so the exception leaves
                            // the handler before success is called and batteryLevel keeps its old
                            // value.
                            HeadbandChannel.this.batteryLevel = Integer.parseInt(call.arguments.toString());
                            result.success(null);
                            break;

                        default:
                            result.notImplemented();
                    }
                } else {
                    result.notImplemented();
                }
            }
        };
                // The reply to setAppType is only logged by AppTypeResult, so nothing in this
                // class depends on whether Dart accepts the app type.
                this.channel.invokeMethod("setAppType", "FocusClassApp", new AppTypeResult("FocusClassApp"));
                this.channel.setMethodCallHandler(this.handler);

    }
}
