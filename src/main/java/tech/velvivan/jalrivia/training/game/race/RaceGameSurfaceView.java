/*
 * Scrolls a race-track background vertically on a SurfaceView, with a finish-line bitmap drawn
 * over it, from a render thread. surfaceCreated decodes the bitmaps, draws one still frame and, on
 * first creation, tells the listener the surface is ready. startThread must follow surfaceCreated,
 * because it starts the Thread that call creates. If the surface is recreated after the thread has
 * run, surfaceCreated hides the finish line and restarts the thread itself. run eases toward the
 * speed from setSpeed, and after finishRace it slides the finish line down until it passes
 * bottomMargin. surfaceDestroyed stops and joins the thread before recycling the bitmaps.
 */
package tech.velvivan.jalrivia.training.game.race;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import shared.training.core.base.R;
import shared.training.core.base.listener.GameListener;
import shared.training.core.base.model.level.Level;

import util.view.ViewExtensionsKt;

/** 赛车游戏的surfaceView */
public final class RaceGameSurfaceView extends SurfaceView implements Runnable, SurfaceHolder.Callback {

  public Rect screenRect = new Rect();
  public Rect backgroundRect;
  public Thread thread;
  public boolean running;
  public BitmapFactory.Options options;
  public Bitmap background;
  public Bitmap finalLineBitmap;

  /**
   * The -1 value marks the line as not yet placed, so only the first surfaceCreated computes its
   * position.
   */
  public float finalLineY = -1f; // 终点线bitmap 初始位置
  /**
   * A negative start means the finished-race line enters from above the top edge. The loop in run
   * ends once this passes bottomMargin.
   */
  public float finishProgress = -ViewExtensionsKt.dp(56f); // 跑完动画的起始位置
  public final float bottomMargin = ViewExtensionsKt.dp(144f); // 底部与终点线的距离
  public final float finalLineX = ViewExtensionsKt.dp(248f); // 终点线x坐标

  public boolean raceFinished;

  public GameListener listener;

  public boolean showFinalLine = true;

  /**
   * Tells a recreated surface apart from the first one, once the race thread has already been
   * started.
   */
  private boolean threadStarted;

  /**
   * Target scroll step in pixels per frame; run eases its own copy toward this value.
   */
  public float speed = 4f;

  public int backgroundRes = R.drawable.training_img_race_bg_beginner;

  public final void setLevel(Level level) {
    this.backgroundRes = (level == Level.ONE)
        ? R.drawable.training_img_race_bg_beginner
        : R.drawable.training_img_race_bg;
  }

  public final void setListener(GameListener listener) {
    this.listener = listener;
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {

    // A new Thread is built on every creation, since a Java Thread can be started only once.
    thread = new Thread(this);

    // load bg
    options = new BitmapFactory.Options();
    // 先只解码尺寸, 按2的幂计算采样率
    int width = getWidth();
    int height = getHeight();
    BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
    boundsOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeResource(getContext().getResources(), backgroundRes, boundsOptions);
    int inSampleSize;
    if (boundsOptions.outWidth <= width && boundsOptions.outHeight <= height) {
      inSampleSize = 1;
    } else {
      int halfWidth = boundsOptions.outWidth / 2;
      int halfHeight = boundsOptions.outHeight / 2;
      // Doubles the sample size while both halved dimensions still exceed the view. For example, a
      // 4320x7680 image in a 1080x1920 view gives halves of 2160 and 3840: 1 passes, 2 passes,
      // then 1080 > 1080 fails, so the sample size is 2.
      for (inSampleSize = 1; halfWidth / inSampleSize > width && halfHeight / inSampleSize > height; inSampleSize *= 2) {
      }
    }
    options.inSampleSize = inSampleSize;
    options.inJustDecodeBounds = false;
    options.inPreferredConfig = Bitmap.Config.ARGB_4444;
    background = BitmapFactory.decodeResource(getResources(), backgroundRes, options);

    finalLineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.training_img_race_final_line);

    // 显示动态背景
    if (backgroundRect == null) {
      showFinalLine = true;
      if (listener != null) {
        listener.onSurfaceReady();
      }

      // Starts the source window at the bottom of the bitmap, one view-height tall.
      backgroundRect = new Rect(0, background.getHeight() - getHeight(), background.getWidth(), background.getHeight());
    } else if (threadStarted) {
      showFinalLine = false;
    }

    // 显示终点线背景
    if(finalLineY == -1f) {
      // Places the line so that its bottom edge sits bottomMargin above the bottom of the view.
      finalLineY = getHeight() - (finalLineBitmap.getHeight() + bottomMargin);
    }
    screenRect.set(0, 0, getWidth(), getHeight());

    Canvas canvas = null;
    if (holder != null) {
      canvas = holder.lockCanvas();
    }
    if(canvas != null) {
      canvas.drawBitmap(background, backgroundRect, screenRect, null);
    }
    if(finalLineY < getHeight() && canvas != null) {
      canvas.drawBitmap(finalLineBitmap, finalLineX, finalLineY, null);
    }
    if (holder != null) {
      holder.unlockCanvasAndPost(canvas);
    }
    running = true;

    if (!showFinalLine) {
      startThread();
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    running = false;
    try {
      // Waits for the render loop to exit before the bitmaps it draws are recycled. On a thread
      // that was never started, join returns at once.
      thread.join();
    } catch (InterruptedException e) {
    }
    background.recycle();
    finalLineBitmap.recycle();
  }

  public final void finishRace() {
    this.raceFinished = true;
  }

  public final void startThread() {
    threadStarted = true;
    thread.start();
  }

  @Override
  public void run() {
    long start = System.currentTimeMillis();
    float tempSpeed = speed;
    try {
      while (running && finishProgress < bottomMargin) {
        Canvas canvas = getHolder().lockCanvas();
        // Moves the drawn speed 0.1 per frame toward the target, so speed changes ramp instead of
        // jumping.
        if (tempSpeed > speed) {
          tempSpeed -= 0.1F;
        } else if (tempSpeed < speed) {
          tempSpeed += 0.1F;
        }
        if (canvas != null) {
          canvas.drawBitmap(background, backgroundRect, screenRect, null);

          if (backgroundRect != null) {
            int top = backgroundRect.top - ViewExtensionsKt.dpNumber(tempSpeed);
            backgroundRect.top = top;
            backgroundRect.bottom -= ViewExtensionsKt.dpNumber(tempSpeed);

            // Wraps to the bottom of the bitmap and carries the overshoot. For a bitmap 3000 tall
            // in a 1920 view, top -6 becomes 1074 and bottom becomes 2994.
            if (top <= 0) {
              backgroundRect.top = background.getHeight() - getHeight() + top;
              backgroundRect.bottom = backgroundRect.top + getHeight();
            }
          }

          // The starting finish line scrolls down with the track until it leaves the view. After
          // finishRace it is no longer drawn here.
          if (showFinalLine && finalLineY < getHeight() && !raceFinished) {
            finalLineY += tempSpeed;
            canvas.drawBitmap(finalLineBitmap, finalLineX, finalLineY, null);
          }

          if (raceFinished) {
            canvas.drawBitmap(finalLineBitmap, finalLineX, finishProgress, null);
            finishProgress += tempSpeed;
          }
          getHolder().unlockCanvasAndPost(canvas);
          long spend = System.currentTimeMillis() - start;
          // Sleeps out the rest of a 16 ms frame. A slower frame gets no sleep.
          if (spend < 16) { // 1 S / 60 frames = 16ms
            try {
              Thread.sleep(16 - spend);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
          start = System.currentTimeMillis();
        }
      }
    } catch (Exception ignored) {
    } finally {
      running = false;
      background.recycle();
    }
  }

  public final void setSpeed(float speedLevel) {
    // Levels below 0.35 keep the base step of 4. For example, 0.5 adds dpNumber(10) to 4.
    this.speed = speedLevel < 0.35F ? 4f : 4f + ViewExtensionsKt.dpNumber(speedLevel * 20);
  }

  public RaceGameSurfaceView(Context context) {
    this(context, null, 0);
  }

  public RaceGameSurfaceView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RaceGameSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    SurfaceHolder holder = this.getHolder();
    if(holder != null) {
      holder.addCallback(this);
    }
    SurfaceHolder formatHolder = this.getHolder();
    if(formatHolder != null) {
      // -2 is PixelFormat.TRANSPARENT. Together with z-order on top, this lets the window show
      // through the surface's transparent pixels.
      formatHolder.setFormat(-2);
    }
    this.setZOrderOnTop(true);
    this.setZOrderMediaOverlay(true);
  }

}
