package app.task.entry2;

import com.google.gson.reflect.TypeToken;

import tech.velvivan.jalrivia.task.data.models.TaskEntry;

// Gson type token for TaskEntry.
public final class TaskEntryTypeToken
  extends TypeToken<TaskEntry> {}
