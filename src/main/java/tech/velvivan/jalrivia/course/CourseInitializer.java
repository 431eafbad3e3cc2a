/*
 * When androidx Startup runs this initializer, it creates the application object and sets it up
 * with the given context, and that instance is returned as the result; no other initializers must
 * run first.
 */
package tech.velvivan.jalrivia.course;

import android.content.Context;

import androidx.startup.Initializer;

import app.course.mapping.JalriViaApplication;

import java.util.ArrayList;
import java.util.List;

public final class CourseInitializer implements Initializer {
   @Override
   public List<Class<? extends Initializer<?>>> dependencies() {
      return new ArrayList<>();
   }

   @Override
   public Object create(Context context) {
      JalriViaApplication application = new JalriViaApplication();
      application.setupApplication(context);
      return application;
   }
}
