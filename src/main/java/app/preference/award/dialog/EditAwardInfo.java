/*
 * Carries the values of a confirmed award form from ConfirmClickListener to the dialog's
 * onEditConfirm callback. Its equals, hashCode and toString are value-based over all five fields.
 */
package app.preference.award.dialog;

import b1.t.c.j;

import java.io.File;

public final class EditAwardInfo {

    public final String name;
    public final int coin;
    public final int stockCount;
    /**
     * Null when the confirmed form kept an existing award banner instead of a newly picked image.
     */
    public final File imageFile;
    public final String imageMimeType;

    public EditAwardInfo(String name, int coin, int stockCount, File imageFile, String imageMimeType) {
        j.e(name, "name");
        this.name = name;
        this.coin = coin;
        this.stockCount = stockCount;
        this.imageFile = imageFile;
        this.imageMimeType = imageMimeType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditAwardInfo)) {
            return false;
        }
        EditAwardInfo editAwardInfo = (EditAwardInfo) obj;
        // Two instances are equal only if all five fields match. The ints are compared with != and
        // the other fields through j.a.
        if (!j.a(this.name, editAwardInfo.name) || this.coin != editAwardInfo.coin || this.stockCount != editAwardInfo.stockCount || !j.a(this.imageFile, editAwardInfo.imageFile) || !j.a(this.imageMimeType, editAwardInfo.imageMimeType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int i = 0;
        // Uses the 31-multiplier chain, where null fields add 0. For example, a null name, coin 5,
        // stock 2 and null file and mime type give ((5*31+2)*31+0)*31+0 = 150877.
        int hashCode = (((((((str != null ? str.hashCode() : 0) * 31) + this.coin) * 31) + this.stockCount) * 31) + (this.imageFile != null ? this.imageFile.hashCode() : 0)) * 31;
        String str2 = this.imageMimeType;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return y0.c.a.a.a.u(y0.c.a.a.a.A("EditAwardInfo(name=").append(this.name).append(", coin=").append(this.coin)
                .append(", stockCount=").append(this.stockCount).append(", imageFile=").append(this.imageFile)
                .append(", imageMimeType="), this.imageMimeType, ")");
    }
}
