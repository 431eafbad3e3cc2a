/*
 * Sound actions for the watering step of PlantTreeGameActivity, working on the TreeSoundHelper the
 * activity returns. Kind 0 cancels the helper's stored job, plays WATERING_ENTER and starts a
 * WateringEnterSoundTask, then stores the new job back on the helper. Kind 1 cancels that job,
 * stops the WATERING_LOOP stream and plays WATERING_EXIT. Because both kinds cancel job first,
 * starting or ending watering always stops whatever task job currently holds.
 */
package unnamed;

import app.audio.SoundPlayer;
import app.attention.state.TreeSoundHelper;
import app.attention.state.WateringEnterSoundTask;

import t0.a.x0_2;

import tech.velvivan.jalrivia.course.game.tree.PlantTreeGameActivity;

public final class PlantTreeWateringAction extends b1.t.c.k implements b1.t.b.a {
    public final int kind;
    public final Object activity;

    @Override
    public final Object a() {
        switch(this.kind) {
            default:
            throw null;
            case 0:
                int size = PlantTreeGameActivity.MAX_PLANT_SLOTS;
                TreeSoundHelper sessionRepository = ((PlantTreeGameActivity) this.activity).getSessionRepository();
                kotlinx.coroutines.Job job = sessionRepository.job;
                if (job != null) {
                    // job holds only the latest task, so a previous enter task would otherwise
                    // keep running beside the new one.
                    job.cancel(null);
                }
                SoundPlayer.SoundResource watingExitSound = sessionRepository.sounds.get("WATERING_ENTER");
                // A missing sound entry is skipped rather than failing, and the task below is
                // started either way.
                if (watingExitSound != null) {
                    SoundPlayer.playSound(sessionRepository, watingExitSound, false, 2, null);
                }
                x0_2 scope = x0_2.a;
                kotlinx.coroutines.CoroutineDispatcher dispatcher = t0.a.l0.a;
                // The Job returned by y0.o.a.i.l0 for the new WateringEnterSoundTask is kept on
                // the helper, so the next call of either kind can cancel it.
                sessionRepository.job = y0.o.a.i.l0(scope, t0.a.a.l.b, null, new WateringEnterSoundTask(sessionRepository, null), 2, null);
                return b1.m.a;
            case 1:
                int size2 = PlantTreeGameActivity.MAX_PLANT_SLOTS;
                TreeSoundHelper sessionRepository2 = ((PlantTreeGameActivity) this.activity).getSessionRepository();
                kotlinx.coroutines.Job job2 = sessionRepository2.job;
                if (job2 != null) {
                    // Cancelling the enter task before stopping the loop and playing the exit
                    // sound follows the same first step as kind 0.
                    job2.cancel(null);
                }
                SoundPlayer.SoundResource watingEnterSound = sessionRepository2.sounds.get("WATERING_LOOP");
                if (watingEnterSound != null) {
                    // The loop sound is stopped by the stream of its last play before the exit sound plays.
                    // Absent entries are skipped.
                    sessionRepository2.soundPool.stop(sessionRepository2.streamIds.get(watingEnterSound.soundId));
                }
                SoundPlayer.SoundResource watingExitSound2 = sessionRepository2.sounds.get("WATERING_EXIT");
                if (watingExitSound2 != null) {
                    // playSound gets the same false, 2, null arguments as the enter sound in kind
                    // 0.
                    SoundPlayer.playSound(sessionRepository2, watingExitSound2, false, 2, null);
                }
                return b1.m.a;
        }
    }

    public PlantTreeWateringAction(int kind, Object activity) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }
}
