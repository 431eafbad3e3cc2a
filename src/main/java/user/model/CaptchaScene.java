/*
 * Enum of captcha scenes, each with a fixed int code and an optional Integer extraCode.
 * FORGOT_PASSWORD alone uses the two-argument constructor, so it is the only scene with extraCode
 * 1.
 */
package user.model;

public enum CaptchaScene {
    REGISTER(1, null, 2),
    FORGOT_PASSWORD(2, Integer.valueOf(1)),
    BIND_MOBILE(3, null, 2),
    CHANGE_MOBILE(4, null, 2);

    public final int code;
    public final Integer extraCode;

    // Default-argument form: extraCode always falls back to null.
    CaptchaScene(int code, Integer extraCode, int defaultsMask) {
        this.code = code;
        this.extraCode = null;
    }

    CaptchaScene(int code, Integer extraCode) {
        this.code = code;
        this.extraCode = extraCode;
    }
}
