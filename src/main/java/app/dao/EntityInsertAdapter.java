/*
 * Maps in-memory entities to parameterized SQLite INSERT statements, one entity kind per adapter.
 * The adapter covers eleven kinds: hidden photos, hidden videos, notepad entries, recycle-bin
 * records, and the work-scheduling tables Dependency, Preference, SystemIdInfo, WorkName,
 * WorkProgress, WorkSpec and WorkTag. The integer chosen at construction picks both the SQL text
 * from createInsertSql and the binding branch in bindEntity, so the two switches must stay in
 * step. Each insert call acquires a pooled statement, binds the entity's fields to positional
 * parameters, executes it, and always hands the statement back in a finally block.
 */
package app.dao;

import android.os.Build;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;

import com.me.lib_room.entity.HidePhotoInfo;
import com.me.lib_room.entity.HideVideoInfo;
import com.me.lib_room.entity.NotepadInfo;
import com.me.lib_room.entity.RecycleBinInfo;
import com.me.mod_notepad.preview.ViewHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;

import persistence.DatabaseHandle;
import persistence.SqlStatementPool;
import sqlite.SqlStatement;
import model.DependencyEntity;
import model.PreferenceEntity;
import model.SystemIdInfoEntity;
import model.WorkNameEntity;
import model.WorkProgressEntity;
import model.WorkSpecEntity;
import model.WorkTagEntity;
import work.ConstraintsEntity;
import work.ContentUriTrigger;
import work.TriggerSet;
import work.TypeConverters;

public final class EntityInsertAdapter extends SqlStatementPool {
   /**
    * Selects the table and the binding layout. Values 0 to 10 each have their own case, and any
    * other value falls to the WorkTag branch in both switches. Being final and set once, it keeps
    * the SQL and the bindings matched for the adapter's whole life.
    */
   public final int entityType;

   /**
    * The database handle goes to the pool superclass. entityType is not checked here, so an
    * out-of-range value still builds an adapter and silently behaves as the WorkTag kind.
    */
   public EntityInsertAdapter(DatabaseHandle db, int entityType) {
      super(db);
      this.entityType = entityType;
   }

   /**
    * Fills the positional parameters of the statement built from createInsertSql, in the exact
    * column order that SQL lists. The entity must be of the class the current entityType expects.
    * Otherwise the cast at the top of the chosen branch throws ClassCastException before anything
    * is bound. Nullable reference fields are bound as SQL NULL rather than passed through, so no
    * bind call receives a null value.
    */
   public final void bindEntity(SqlStatement statement, Object entity) {
      switch (this.entityType) {
         // Cases 0, 1, 2 and 4 bind the same 13 columns in the same order. Cases 0 and 1 both
         // write elviZa and differ only in the conflict clause of their SQL.
         case 0: {
            // Photo records go to the elviZa table. recordId feeds the nullif(?, 0) placeholder,
            // so a record with recordId 0 reaches the table with a NULL id instead of 0.
            HidePhotoInfo photo = (HidePhotoInfo) entity;
            statement.bindLong(1, photo.recordId);
            String oldName = photo.oldName;
            if (oldName == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, oldName);
            }
            String oldPositionPath = photo.oldPositionPath;
            if (oldPositionPath == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, oldPositionPath);
            }
            String oldPositionUri = photo.oldPositionUri;
            if (oldPositionUri == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, oldPositionUri);
            }
            String nowPosition = photo.nowPosition;
            if (nowPosition == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, nowPosition);
            }
            String fileType = photo.fileType;
            if (fileType == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, fileType);
            }
            Long time = photo.time;
            if (time == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, time.longValue());
            }
            String previewPosition = photo.previewPosition;
            if (previewPosition == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, previewPosition);
            }
            // The tri-state Boolean becomes 1, 0 or NULL for the enhanced_confusion column. For
            // example, Boolean.TRUE is bound as 1, FALSE as 0, and an unset field as NULL, so the
            // three states stay distinct in storage.
            Boolean enhanced = photo.enhanced;
            Integer enhancedFlag;
            if (enhanced == null) {
               enhancedFlag = null;
            } else {
               enhancedFlag = enhanced.booleanValue() ? 1 : 0;
            }
            if (enhancedFlag == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, enhancedFlag.intValue());
            }
            String folderName = photo.folderName;
            if (folderName == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, folderName);
            }
            Long fileSize = photo.fileSize;
            if (fileSize == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, fileSize.longValue());
            }
            Long videoTime = photo.videoTime;
            if (videoTime == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, videoTime.longValue());
            }
            Integer isMark = photo.isMark;
            if (isMark == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, isMark.intValue());
            }
            break;
         }
         // Same bindings as case 0. With INSERT OR ABORT, a row that clashes with an existing key
         // makes the statement fail instead of overwriting the stored row.
         case 1: {
            HidePhotoInfo photo = (HidePhotoInfo) entity;
            statement.bindLong(1, photo.recordId);
            String oldName = photo.oldName;
            if (oldName == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, oldName);
            }
            String oldPositionPath = photo.oldPositionPath;
            if (oldPositionPath == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, oldPositionPath);
            }
            String oldPositionUri = photo.oldPositionUri;
            if (oldPositionUri == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, oldPositionUri);
            }
            String nowPosition = photo.nowPosition;
            if (nowPosition == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, nowPosition);
            }
            String fileType = photo.fileType;
            if (fileType == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, fileType);
            }
            Long time = photo.time;
            if (time == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, time.longValue());
            }
            String previewPosition = photo.previewPosition;
            if (previewPosition == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, previewPosition);
            }
            Boolean enhanced = photo.enhanced;
            Integer enhancedFlag;
            if (enhanced == null) {
               enhancedFlag = null;
            } else {
               enhancedFlag = enhanced.booleanValue() ? 1 : 0;
            }
            if (enhancedFlag == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, enhancedFlag.intValue());
            }
            String folderName = photo.folderName;
            if (folderName == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, folderName);
            }
            Long fileSize = photo.fileSize;
            if (fileSize == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, fileSize.longValue());
            }
            Long videoTime = photo.videoTime;
            if (videoTime == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, videoTime.longValue());
            }
            Integer isMark = photo.isMark;
            if (isMark == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, isMark.intValue());
            }
            break;
         }
         case 2: {
            // Video records use the same thirteen-column layout as photos but target the hideVideo
            // table. Column 12, video_time, carries the clip length field.
            HideVideoInfo video = (HideVideoInfo) entity;
            statement.bindLong(1, video.recordId);
            String oldName = video.oldName;
            if (oldName == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, oldName);
            }
            String oldPositionPath = video.oldPositionPath;
            if (oldPositionPath == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, oldPositionPath);
            }
            String oldPositionUri = video.oldPositionUri;
            if (oldPositionUri == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, oldPositionUri);
            }
            String nowPosition = video.nowPosition;
            if (nowPosition == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, nowPosition);
            }
            String fileType = video.fileType;
            if (fileType == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, fileType);
            }
            Long time = video.time;
            if (time == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, time.longValue());
            }
            String previewPosition = video.previewPosition;
            if (previewPosition == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, previewPosition);
            }
            Boolean enhanced = video.enhanced;
            Integer enhancedFlag;
            if (enhanced == null) {
               enhancedFlag = null;
            } else {
               enhancedFlag = enhanced.booleanValue() ? 1 : 0;
            }
            if (enhancedFlag == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, enhancedFlag.intValue());
            }
            String folderName = video.folderName;
            if (folderName == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, folderName);
            }
            Long fileSize = video.fileSize;
            if (fileSize == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, fileSize.longValue());
            }
            Long videoTime = video.videoTime;
            if (videoTime == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, videoTime.longValue());
            }
            Integer isMark = video.isMark;
            if (isMark == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, isMark.intValue());
            }
            break;
         }
         case 3: {
            // Notepad rows have six columns. The entity's time and isMark fields map to the
            // saveTime and mark columns, so the field and column names differ here.
            NotepadInfo note = (NotepadInfo) entity;
            statement.bindLong(1, note.recordId);
            // time and isMark (below) are bound without a null check, unlike the other cases'
            // nullable fields, so these two columns always get a number from this adapter.
            statement.bindLong(2, note.time);
            String title = note.title;
            if (title == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, title);
            }
            String content = note.content;
            if (content == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, content);
            }
            statement.bindLong(5, note.isMark);
            String other = note.other;
            if (other == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, other);
            }
            break;
         }
         case 4: {
            // Recycle-bin records reuse the thirteen-column file layout against recycle_bin. A
            // record moved here from the photo or video tables keeps every column it had there.
            RecycleBinInfo recycled = (RecycleBinInfo) entity;
            statement.bindLong(1, recycled.recordId);
            String oldName = recycled.oldName;
            if (oldName == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, oldName);
            }
            String oldPositionPath = recycled.oldPositionPath;
            if (oldPositionPath == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, oldPositionPath);
            }
            String oldPositionUri = recycled.oldPositionUri;
            if (oldPositionUri == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, oldPositionUri);
            }
            String nowPosition = recycled.nowPosition;
            if (nowPosition == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, nowPosition);
            }
            String fileType = recycled.fileType;
            if (fileType == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, fileType);
            }
            Long time = recycled.time;
            if (time == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, time.longValue());
            }
            String previewPosition = recycled.previewPosition;
            if (previewPosition == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, previewPosition);
            }
            Boolean enhanced = recycled.enhanced;
            Integer enhancedFlag;
            if (enhanced == null) {
               enhancedFlag = null;
            } else {
               enhancedFlag = enhanced.booleanValue() ? 1 : 0;
            }
            if (enhancedFlag == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, enhancedFlag.intValue());
            }
            String folderName = recycled.folderName;
            if (folderName == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, folderName);
            }
            Long fileSize = recycled.fileSize;
            if (fileSize == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, fileSize.longValue());
            }
            Long videoTime = recycled.videoTime;
            if (videoTime == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, videoTime.longValue());
            }
            Integer isMark = recycled.isMark;
            if (isMark == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, isMark.intValue());
            }
            break;
         }
         case 5: {
            // Dependency rows pair a work spec with a prerequisite. The SQL uses INSERT OR IGNORE,
            // so re-adding an existing pair leaves the stored row as it is and raises no error.
            DependencyEntity dependency = (DependencyEntity) entity;
            String workSpecId = dependency.workSpecId;
            if (workSpecId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, workSpecId);
            }
            String prerequisiteId = dependency.prerequisiteId;
            if (prerequisiteId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, prerequisiteId);
            }
            break;
         }
         case 6: {
            // Preference rows are key/value pairs with a nullable long. Example: key "k" with a
            // null longValue binds "k" and NULL. Under INSERT OR REPLACE, a row that clashes with
            // an existing one on a unique constraint is replaced.
            PreferenceEntity preference = (PreferenceEntity) entity;
            String key = preference.key;
            if (key == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, key);
            }
            Long longValue = preference.longValue;
            if (longValue == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, longValue.longValue());
            }
            break;
         }
         case 7: {
            // systemId is bound directly as a long without a null check. Only the work spec id can
            // become NULL.
            SystemIdInfoEntity systemIdInfo = (SystemIdInfoEntity) entity;
            String workSpecId = systemIdInfo.workSpecId;
            if (workSpecId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, workSpecId);
            }
            statement.bindLong(2, systemIdInfo.systemId);
            break;
         }
         case 8: {
            // WorkName rows use INSERT OR IGNORE, so a second insert that clashes with an existing
            // row is skipped and the first mapping is kept.
            WorkNameEntity workName = (WorkNameEntity) entity;
            // The name column is bound NULL only when the name is null
            String name = workName.name;
            if (name == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, name);
            }
            String workSpecId = workName.workSpecId;
            if (workSpecId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, workSpecId);
            }
            break;
         }
         case 9: {
            WorkProgressEntity workProgress = (WorkProgressEntity) entity;
            String workSpecId = workProgress.workSpecId;
            if (workSpecId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, workSpecId);
            }
            // Progress goes through TypeConverters.toByteArray and is stored as a blob. A null
            // result from that conversion is stored as SQL NULL.
            byte[] progress = TypeConverters.toByteArray(workProgress.progress);
            if (progress == null) {
               statement.bindNull(2);
            } else {
               statement.bindBlob(2, progress);
            }
            break;
         }
         case 10: {
            // WorkSpec binds 25 parameters. Enum fields are turned into small integers through
            // explicit switches, and any value outside each mapping throws
            // IllegalArgumentException before the statement runs.
            WorkSpecEntity workSpec = (WorkSpecEntity) entity;
            String id = workSpec.id;
            // Preset to 1 so the CONNECTED case can leave it untouched. It is only bound when
            // constraints are present.
            int networkType = 1;
            if (id == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, id);
            }
            statement.bindLong(2, ViewHelper.stateToInt(workSpec.state));
            String workerClassName = workSpec.workerClassName;
            if (workerClassName == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, workerClassName);
            }
            String inputMergerClassName = workSpec.inputMergerClassName;
            if (inputMergerClassName == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, inputMergerClassName);
            }
            // input and output are both converted by TypeConverters.toByteArray. A null conversion
            // result becomes SQL NULL in columns 5 and 6.
            byte[] input = TypeConverters.toByteArray(workSpec.input);
            if (input == null) {
               statement.bindNull(5);
            } else {
               statement.bindBlob(5, input);
            }
            byte[] output = TypeConverters.toByteArray(workSpec.output);
            if (output == null) {
               statement.bindNull(6);
            } else {
               statement.bindBlob(6, output);
            }
            // Durations and counters are bound as raw longs with no unit conversion. Their meaning
            // is whatever the entity stores.
            statement.bindLong(7, workSpec.initialDelay);
            statement.bindLong(8, workSpec.intervalDuration);
            statement.bindLong(9, workSpec.flexDuration);
            statement.bindLong(10, workSpec.runAttemptCount);
            BackoffPolicy backoffPolicy = workSpec.backoffPolicy;
            int backoffValue;
            // EXPONENTIAL maps to 0 and LINEAR to 1. Switching on an enum reference that is null
            // throws NullPointerException, so backoffPolicy must be set before insert.
            switch (backoffPolicy) {
               case EXPONENTIAL:
                  backoffValue = 0;
                  break;
               case LINEAR:
                  backoffValue = 1;
                  break;
               default:
                  throw new IllegalArgumentException("Could not convert " + backoffPolicy + " to int");
            }
            statement.bindLong(11, backoffValue);
            statement.bindLong(12, workSpec.backoffDelayDuration);
            statement.bindLong(13, workSpec.periodStartTime);
            statement.bindLong(14, workSpec.minimumRetentionDuration);
            statement.bindLong(15, workSpec.scheduleRequestedAt);
            // Booleans are stored as 1 or 0. Unlike the Boolean fields of the file tables, this
            // primitive cannot produce NULL.
            statement.bindLong(16, (long) (workSpec.runInForeground ? 1 : 0));
            OutOfQuotaPolicy outOfQuotaPolicy = workSpec.outOfQuotaPolicy;
            int quotaValue;
            // RUN_AS_NON_EXPEDITED_WORK_REQUEST maps to 0 and DROP_WORK_REQUEST to 1. Any other
            // constant throws, and like backoffPolicy this field must be non-null.
            switch (outOfQuotaPolicy) {
               case RUN_AS_NON_EXPEDITED_WORK_REQUEST:
                  quotaValue = 0;
                  break;
               case DROP_WORK_REQUEST:
                  quotaValue = 1;
                  break;
               default:
                  throw new IllegalArgumentException("Could not convert " + outOfQuotaPolicy + " to int");
            }
            statement.bindLong(17, quotaValue);
            ConstraintsEntity constraints = workSpec.constraints;
            // With constraints present, columns 18 to 25 are derived from them. Otherwise all
            // eight are bound NULL in the else branch so no parameter is left unbound.
            if (constraints != null) {
               NetworkType requiredNetworkType = constraints.requiredNetworkType;
               // Mapping: NOT_REQUIRED 0, CONNECTED 1 (the preset), UNMETERED 2, NOT_ROAMING 3,
               // METERED 4. For example, UNMETERED stores 2 in required_network_type.
               switch (requiredNetworkType) {
                  case NOT_REQUIRED:
                     networkType = 0;
                     break;
                  case CONNECTED:
                     break;
                  case UNMETERED:
                     networkType = 2;
                     break;
                  case NOT_ROAMING:
                     networkType = 3;
                     break;
                  case METERED:
                     networkType = 4;
                     break;
                  default:
                     // TEMPORARILY_UNMETERED is accepted only on API level 30 or higher, where it
                     // maps to 5. On older devices, or for any other unlisted constant, the
                     // conversion throws.
                     if (Build.VERSION.SDK_INT < 30 || requiredNetworkType != NetworkType.TEMPORARILY_UNMETERED) {
                        throw new IllegalArgumentException("Could not convert " + requiredNetworkType + " to int");
                     }
                     networkType = 5;
                     break;
               }
               statement.bindLong(18, networkType);
               // The four requirement flags are stored as 1 or 0 in columns 19 to 22.
               statement.bindLong(19, (long) (constraints.requiresCharging ? 1 : 0));
               statement.bindLong(20, (long) (constraints.requiresDeviceIdle ? 1 : 0));
               statement.bindLong(21, (long) (constraints.requiresBatteryNotLow ? 1 : 0));
               statement.bindLong(22, (long) (constraints.requiresStorageNotLow ? 1 : 0));
               statement.bindLong(23, constraints.triggerContentUpdateDelay);
               statement.bindLong(24, constraints.triggerMaxContentDelay);
               TriggerSet contentUriTriggers = constraints.contentUriTriggers;
               // An empty trigger set leaves triggerBytes null, so content_uri_triggers gets NULL
               // rather than an empty blob. Only a non-empty set is serialized.
               HashSet<ContentUriTrigger> triggers = contentUriTriggers.triggers;
               byte[] triggerBytes = null;
               ObjectOutputStream objectStream = null;
               if (triggers.size() != 0) {
                  // Serialized as the trigger count followed by each URI and its descendants flag
                  ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                  try {
                     // The ObjectOutputStream constructor writes a stream header first, so the
                     // blob starts with that header, followed by the count and the pairs.
                     objectStream = new ObjectOutputStream(byteStream);
                     objectStream.writeInt(triggers.size());
                     for (ContentUriTrigger trigger : triggers) {
                        objectStream.writeUTF(trigger.uri.toString());
                        objectStream.writeBoolean(trigger.triggeredForDescendants);
                     }
                  } catch (IOException e) {
                     // keep whatever was written so far
                  } finally {
                     // Closing the object stream flushes its buffered data into byteStream. This
                     // must happen before toByteArray is called below, or the trailing writes
                     // could be missing from the blob.
                     if (objectStream != null) {
                        try {
                           objectStream.close();
                        } catch (IOException e) {
                           // ignored
                        }
                     }
                     try {
                        // Closing a ByteArrayOutputStream has no effect on its contents, so
                        // toByteArray still returns the full buffer afterwards.
                        byteStream.close();
                     } catch (IOException e) {
                        // ignored
                     }
                  }
                  // Taken after both closes, so it holds everything written. After a mid-loop
                  // IOException it holds only the entries written before the failure.
                  triggerBytes = byteStream.toByteArray();
               }
               if (triggerBytes == null) {
                  statement.bindNull(25);
               } else {
                  statement.bindBlob(25, triggerBytes);
               }
            } else {
               // With no constraints object, all eight constraint columns are NULL, including
               // required_network_type, which would otherwise get at least 1.
               statement.bindNull(18);
               statement.bindNull(19);
               statement.bindNull(20);
               statement.bindNull(21);
               statement.bindNull(22);
               statement.bindNull(23);
               statement.bindNull(24);
               statement.bindNull(25);
            }
            break;
         }
         default: {
            // Reached for every entityType other than 0 to 10, matching the default SQL for the
            // WorkTag table. The entity must therefore be a WorkTagEntity.
            WorkTagEntity workTag = (WorkTagEntity) entity;
            String tag = workTag.tag;
            if (tag == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, tag);
            }
            String workSpecId = workTag.workSpecId;
            if (workSpecId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, workSpecId);
            }
            break;
         }
      }
   }

   /**
    * Binds and executes without reporting the new row id. The result of executeInsert is
    * discarded.
    */
   public final void insert(Object entity) {
      // The statement comes from the pool, already prepared with this adapter's insert SQL.
      SqlStatement statement = acquire();

      try {
         bindEntity(statement, entity);
         statement.executeInsert();
      } finally {
         // Runs even when binding throws, for example on a failed cast or an unmapped enum, so the
         // statement always goes back to the pool.
         release(statement);
      }
   }

   /**
    * Same flow as insert, but returns whatever executeInsert reports for this statement. The
    * caller sees it only when execution succeeds. Any exception propagates after the statement is
    * released.
    */
   public final long insertAndReturnId(Object entity) {
      SqlStatement statement = acquire();

      long rowId;
      try {
         bindEntity(statement, entity);
         rowId = statement.executeInsert();
      } finally {
         release(statement);
      }

      return rowId;
   }

   @Override
   public final String createInsertSql() {
      // Each case must list columns in the same order as bindEntity's parameter indexes, and the
      // placeholder count must equal the highest index bound.
      switch (this.entityType) {
         case 0:
            // INSERT OR REPLACE overwrites a conflicting row. nullif(?, 0) turns a bound id of 0
            // into NULL, so zero-id entities do not all collide on id 0.
            return "INSERT OR REPLACE INTO `elviZa` (`id`,`old_name`,`old_position_path`,`old_position_uri`,`now_position`,`fileType`,`time`,`preview_position`,`enhanced_confusion`,`folder_name`,`file_size`,`video_time`,`is_mark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
         case 1:
            // Same table and columns as case 0, but with OR ABORT a conflict makes the insert fail
            // instead of replacing the existing row.
            return "INSERT OR ABORT INTO `elviZa` (`id`,`old_name`,`old_position_path`,`old_position_uri`,`now_position`,`fileType`,`time`,`preview_position`,`enhanced_confusion`,`folder_name`,`file_size`,`video_time`,`is_mark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
         case 2:
            return "INSERT OR REPLACE INTO `hideVideo` (`id`,`old_name`,`old_position_path`,`old_position_uri`,`now_position`,`fileType`,`time`,`preview_position`,`enhanced_confusion`,`folder_name`,`file_size`,`video_time`,`is_mark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
         case 3:
            // Six placeholders, matching the six bindings of the notepad branch, with the id again
            // passed through nullif.
            return "INSERT OR REPLACE INTO `notepad` (`id`,`saveTime`,`title`,`content`,`mark`,`other`) VALUES (nullif(?, 0),?,?,?,?,?)";
         case 4:
            return "INSERT OR REPLACE INTO `recycle_bin` (`id`,`old_name`,`old_position_path`,`old_position_uri`,`now_position`,`fileType`,`time`,`preview_position`,`enhanced_confusion`,`folder_name`,`file_size`,`video_time`,`is_mark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
         case 5:
            // OR IGNORE keeps an existing conflicting row unchanged and inserts nothing.
            return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
         case 6:
            // OR REPLACE lets a new value for an existing key overwrite the old row.
            return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
         case 7:
            return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
         case 8:
            // Stores the work name together with the work_spec_id it belongs to.
            return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
         case 9:
            // OR REPLACE, so saving progress again for a row that conflicts with a stored one
            // replaces the stored row.
            return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
         case 10:
            // 25 placeholders, matching indexes 1 to 25 in the WorkSpec branch. OR IGNORE leaves
            // an already-stored conflicting row unchanged.
            return "INSERT OR IGNORE INTO `WorkSpec` (`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`,`output`,`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,`backoff_policy`,`backoff_delay_duration`,`period_start_time`,`minimum_retention_duration`,`schedule_requested_at`,`run_in_foreground`,`out_of_quota_policy`,`required_network_type`,`requires_charging`,`requires_device_idle`,`requires_battery_not_low`,`requires_storage_not_low`,`trigger_content_update_delay`,`trigger_max_content_delay`,`content_uri_triggers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         default:
            // Fallback for every unlisted entityType, paired with the default binding branch.
            return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
      }
   }
}
