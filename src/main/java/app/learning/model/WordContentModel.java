/*
 * One vocabulary card: a fixed word, a photo URL and an audio URL, plus two mutable flags,
 * ttsEnabled and spelled. WordModel's callback changes spelled as progress moves. Because equals
 * and hashCode include both flags, a card's equality and hash change whenever a flag does.
 */
package app.learning.model;

/**
 * <pre>
 * 單字字卡
 * </pre>
 */
public final class WordContentModel {
	public final String word;
	public final String photoUrl;
	public final String audioUrl;
	public boolean ttsEnabled;
	public boolean spelled;

	// defaultsMask marks the parameters that take their default values
	public WordContentModel(String word, String photoUrl, String audioUrl, boolean ttsEnabled, boolean spelled, int defaultsMask) {
		// Mask bit 0x8 forces ttsEnabled to false and bit 0x10 forces spelled to false. audioUrl
		// is not passed to j.e and may be null.
		b1.t.c.j.e(word, "word");
		b1.t.c.j.e(photoUrl, "photoUrl");
		if ((defaultsMask & 0x8) != 0) {
			ttsEnabled = false;
		}

		if ((defaultsMask & 0x10) != 0) {
			spelled = false;
		}

		this.word = word;
		this.photoUrl = photoUrl;
		this.audioUrl = audioUrl;
		this.ttsEnabled = ttsEnabled;
		this.spelled = spelled;
	}

	public boolean equals(Object any) {
		if (this != any) {
			if (any instanceof WordContentModel) {
				WordContentModel other = (WordContentModel) any;
				if (b1.t.c.j.a(this.word, other.word) && b1.t.c.j.a(this.photoUrl, other.photoUrl) && b1.t.c.j.a(this.audioUrl, other.audioUrl) && this.ttsEnabled == other.ttsEnabled && this.spelled == other.spelled) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * Folds word, photoUrl, audioUrl, ttsEnabled and spelled with multiplier 31. With all strings
	 * null, ttsEnabled true and spelled false: 0, 0, 0, then 1, then 1·31+0 = 31.
	 */
	public int hashCode() {
		String value = this.word;
		int result = (value != null ? value.hashCode() : 0) * 31;
		value = this.photoUrl;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = this.audioUrl;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		result += (this.ttsEnabled ? 1 : 0);
		result = result * 31 + (this.spelled ? 1 : 0);
		return result;
	}

	public String toString() {
		return "WordContentModel(word=" + this.word + ", photoUrl=" + this.photoUrl + ", audioUrl=" + this.audioUrl + ", ttsEnabled=" + this.ttsEnabled + ", spelled=" + this.spelled + ")";
	}
}
