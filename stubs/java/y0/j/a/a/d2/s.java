/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a.d2;

/** com.google.android.exoplayer2.offline.DownloadService, as VideoDownloadService extends it. */
public abstract class s extends com.google.android.exoplayer2.offline.DownloadService {
    protected s(int foregroundNotificationId, long foregroundNotificationUpdateInterval, String channelId,
                int channelNameResourceId, int channelDescriptionResourceId) {
        super(foregroundNotificationId, foregroundNotificationUpdateInterval, channelId, channelNameResourceId, channelDescriptionResourceId);
    }
}
