/*
 * Maps `DbCamera` objects to and from rows of the SQLite table `cameras` through the Room library.
 * It covers inserting, updating and deleting cameras, deleting by one or many list ids, one-shot
 * reads and observable reads. Each of the five write methods runs through `CoroutinesRoom.execute`
 * with its transaction flag set, and also wraps its statement in an explicit begin,
 * mark-successful, end block, so a statement that throws leaves the table unchanged. Each read
 * binds its UUID arguments as strings through the shared `UUIDConverter`, then turns every cursor
 * row into a `DbCamera` by looking up each of the 21 columns by name. Enum columns are stored as
 * the constant's exact name and timestamps as the string from `OffsetDateTimeConverter`, so the
 * bind and read mappings must stay in step for a row to round-trip.
 */
package com.briratia.hau.food.feature.camera.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briratia.hau.food.application.core.room.OffsetDateTimeConverter;
import com.briratia.hau.food.application.core.room.UUIDConverter;
import com.briratia.hau.food.feature.camera.business.model.CameraChargingState;
import com.briratia.hau.food.feature.camera.business.model.CameraUpdateState;
import com.briratia.hau.food.feature.camera.business.model.DbCamera;
import com.briratia.hau.food.feature.camera.repository.CameraError;
import com.briratia.hau.food.feature.camera.repository.CameraResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import org.threeten.bp.OffsetDateTime;

/**
 * Concrete DAO constructed around one `RoomDatabase`. It owns the insert, update and delete
 * adapters and the shared delete statement built in the constructor, while its parent `CameraDao`
 * supplies the transaction bodies that the two `executeInTransaction` overrides wrap. The
 * annotation silences unchecked and deprecation warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CameraDao_Impl extends CameraDao {
  // Database that every statement here compiles against and every transaction begins on; the
  // coroutine calls also hand it to `CoroutinesRoom` to pick the executor.
  private final RoomDatabase __db;
  
  // Insert adapter created once per DAO; it holds the INSERT OR IGNORE text and binds all 21
  // columns of a `DbCamera` for each element passed to `insert`.
  private final EntityInsertionAdapter<DbCamera> __insertionAdapterOfDbCamera;
  
  // Delete adapter that matches rows by `id` alone, so every other field of the passed camera is
  // ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<DbCamera> __deletionAdapterOfDbCamera;
  
  // Update adapter that rewrites every column of the row whose `id` equals the camera's id; the id
  // is bound twice, once in SET and once as the WHERE key.
  private final EntityDeletionOrUpdateAdapter<DbCamera> __updateAdapterOfDbCamera;
  
  // Reusable statement for deleting by a single list id; each `acquire` must be paired with a
  // `release` so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCamerasForList;
  
  // Single converter instance used wherever a UUID is bound or read in this class, so ids are
  // written and compared in one string format.
  private final UUIDConverter __uUIDConverter = new UUIDConverter();
  
  // Converter used for both timestamp columns, `image_timestamp` and `firmware_update_timestamp`,
  // in both directions; any change to the string it writes must still be parseable by its
  // `toZonedDateTime` for rows already stored.
  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();
  
  // Builds the four statement holders against the given database. Only the SQL texts and bind
  // callbacks are supplied here; each shared statement is compiled when it is first acquired, so
  // constructing the DAO does not touch the database file.
  public CameraDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // `insert(list)` on this adapter binds and executes the same statement once per camera in the
    // list.
    this.__insertionAdapterOfDbCamera = new EntityInsertionAdapter<DbCamera>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip, without an error, any row that would break a UNIQUE,
        // PRIMARY KEY, NOT NULL or CHECK constraint, so inserting a camera whose key already
        // exists keeps the stored row as it was instead of replacing it; new values for an
        // existing camera must go through `updateCamera`. The column order here fixes placeholder
        // indexes 1 to 21 used by `bind`.
        return "INSERT OR IGNORE INTO `cameras` (`id`,`name`,`shopping_list_id`,`latest_image_number`,`image_timestamp`,`battery_charging_level`,`battery_charging_state`,`ssid`,`isCalibrated`,`cropX`,`cropY`,`cropWidth`,`cropHeight`,`latestImageQuality`,`localCropUri`,`hinge_position`,`serial_number`,`available_firmware`,`current_firmware`,`firmware_update_status`,`firmware_update_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbCamera value) {
        final String _tmp;
        // The id is converted to text first, and the null test is made on the converted string, so
        // whatever null the converter yields is bound as SQL NULL.
        _tmp = __uUIDConverter.toString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Plain string columns bind NULL when the getter returns null, since `bindString` does not
        // take a null value.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp_1;
        _tmp_1 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // The null test comes before the value is passed to `bindLong`, so an absent number is
        // stored as NULL instead of failing while unboxing.
        if (value.getLatestImagePackageNr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLatestImagePackageNr());
        }
        final String _tmp_2;
        // The image timestamp is stored as the converter's string; a null string, for example from
        // a camera with no timestamp yet, becomes NULL.
        _tmp_2 = __offsetDateTimeConverter.toTimestamp(value.getPackageTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getBatteryChargingLevel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBatteryChargingLevel());
        }
        // The enum is stored by constant name, so `CHARGING` is written as the text CHARGING; the
        // null test happens here, so the helper's own null branch is not reached on this path.
        if (value.getBatteryChargingState() == null) {
          stmt.bindNull(7);
        } else {
          final String _tmp_3;
          _tmp_3 = __CameraChargingState_enumToString(value.getBatteryChargingState());
          stmt.bindString(7, _tmp_3);
        }
        if (value.getSsid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSsid());
        }
        final int _tmp_4;
        // `isCalibrated()` is primitive, so there is no NULL case: true is stored as 1 and false
        // as 0.
        _tmp_4 = value.isCalibrated() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        // The four crop fields are bound independently, so a camera may store some crop values and
        // leave others NULL.
        if (value.getCropX() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCropX());
        }
        if (value.getCropY() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCropY());
        }
        if (value.getCropWidth() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCropWidth());
        }
        if (value.getCropHeight() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCropHeight());
        }
        if (value.getLatestImageQuality() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLatestImageQuality());
        }
        if (value.getLocalCropUri() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLocalCropUri());
        }
        if (value.getHingePosition() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHingePosition());
        }
        // Serial number and the two firmware version strings are stored verbatim; nothing here
        // checks their format.
        if (value.getSerialNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSerialNumber());
        }
        if (value.getFirmwareAvailableVersion() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFirmwareAvailableVersion());
        }
        if (value.getFirmwareCurrentVersion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFirmwareCurrentVersion());
        }
        // Firmware status is stored by name, e.g. `InProgress` becomes the text InProgress,
        // spelled exactly as `__CameraUpdateState_stringToEnum` expects when reading it back.
        if (value.getFirmwareUpdateStatus() == null) {
          stmt.bindNull(20);
        } else {
          final String _tmp_5;
          _tmp_5 = __CameraUpdateState_enumToString(value.getFirmwareUpdateStatus());
          stmt.bindString(20, _tmp_5);
        }
        final String _tmp_6;
        // Last placeholder; 21 values are bound in total, matching the 21 question marks in the
        // INSERT text.
        _tmp_6 = __offsetDateTimeConverter.toTimestamp(value.getFirmwareUpdateTimestamp());
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_6);
        }
      }
    };
    // `handle` binds one camera and runs the delete, identifying the row only by its id.
    this.__deletionAdapterOfDbCamera = new EntityDeletionOrUpdateAdapter<DbCamera>(__db) {
      @Override
      public String createQuery() {
        // A camera whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `cameras` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbCamera value) {
        final String _tmp;
        // Same id conversion as the insert binder, so the string compared in WHERE is the one that
        // was stored.
        _tmp = __uUIDConverter.toString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    // `handle` on this adapter binds the whole camera and executes one UPDATE for it.
    this.__updateAdapterOfDbCamera = new EntityDeletionOrUpdateAdapter<DbCamera>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; because the calling method has not yet
        // marked its transaction successful, the finally block then rolls back. Setting `id` to
        // the value it already has keeps the key as it is, and an object whose id matches no row
        // updates nothing.
        return "UPDATE OR ABORT `cameras` SET `id` = ?,`name` = ?,`shopping_list_id` = ?,`latest_image_number` = ?,`image_timestamp` = ?,`battery_charging_level` = ?,`battery_charging_state` = ?,`ssid` = ?,`isCalibrated` = ?,`cropX` = ?,`cropY` = ?,`cropWidth` = ?,`cropHeight` = ?,`latestImageQuality` = ?,`localCropUri` = ?,`hinge_position` = ?,`serial_number` = ?,`available_firmware` = ?,`current_firmware` = ?,`firmware_update_status` = ?,`firmware_update_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbCamera value) {
        // Placeholders 1 to 21 carry the new column values in the same order as the insert binder;
        // placeholder 22 is the WHERE key, bound at the end. Both binders must be changed together
        // when a column is added or reordered.
        final String _tmp;
        _tmp = __uUIDConverter.toString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp_1;
        _tmp_1 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getLatestImagePackageNr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLatestImagePackageNr());
        }
        final String _tmp_2;
        _tmp_2 = __offsetDateTimeConverter.toTimestamp(value.getPackageTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getBatteryChargingLevel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBatteryChargingLevel());
        }
        if (value.getBatteryChargingState() == null) {
          stmt.bindNull(7);
        } else {
          final String _tmp_3;
          _tmp_3 = __CameraChargingState_enumToString(value.getBatteryChargingState());
          stmt.bindString(7, _tmp_3);
        }
        if (value.getSsid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSsid());
        }
        final int _tmp_4;
        // Calibration is again stored as 1 or 0, so an update can flip it either way.
        _tmp_4 = value.isCalibrated() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        if (value.getCropX() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCropX());
        }
        if (value.getCropY() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCropY());
        }
        if (value.getCropWidth() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCropWidth());
        }
        if (value.getCropHeight() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCropHeight());
        }
        if (value.getLatestImageQuality() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLatestImageQuality());
        }
        if (value.getLocalCropUri() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLocalCropUri());
        }
        if (value.getHingePosition() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHingePosition());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSerialNumber());
        }
        if (value.getFirmwareAvailableVersion() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFirmwareAvailableVersion());
        }
        if (value.getFirmwareCurrentVersion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFirmwareCurrentVersion());
        }
        // Same null-then-convert order as the insert path; the helper would throw for a constant
        // it has no case for, aborting the update.
        if (value.getFirmwareUpdateStatus() == null) {
          stmt.bindNull(20);
        } else {
          final String _tmp_5;
          _tmp_5 = __CameraUpdateState_enumToString(value.getFirmwareUpdateStatus());
          stmt.bindString(20, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __offsetDateTimeConverter.toTimestamp(value.getFirmwareUpdateTimestamp());
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_6);
        }
        final String _tmp_7;
        // Placeholder 22 takes a second conversion of the same `getId()`, so the row is matched by
        // the id the camera already carries.
        _tmp_7 = __uUIDConverter.toString(value.getId());
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_7);
        }
      }
    };
    // Statement for `deleteCamerasForList`; a shared statement fits because the SQL always has
    // exactly one placeholder.
    this.__preparedStmtOfDeleteCamerasForList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cameras WHERE shopping_list_id = ?";
        return _query;
      }
    };
  }

  // Writes each `CameraChargingState` constant as its exact name. These three names are the only
  // strings `__CameraChargingState_stringToEnum` accepts, so a new constant needs a case in both
  // helpers or writing it throws at the default branch.
  private String __CameraChargingState_enumToString(CameraChargingState _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case DISCHARGING: return "DISCHARGING";
        case CHARGING: return "CHARGING";
        case FULL: return "FULL";
        // Reached only by a constant without a case above; the exception fails the whole write it
        // occurs in.
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Reverse mapping used by every full-row read. Matching is case-sensitive, so stored text such
  // as charging or Charging throws; a null argument gives null.
  private CameraChargingState __CameraChargingState_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "DISCHARGING": return CameraChargingState.DISCHARGING;
        case "CHARGING": return CameraChargingState.CHARGING;
        case "FULL": return CameraChargingState.FULL;
        // An unrecognised stored value throws here, which fails the entire query instead of
        // skipping the one row.
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Maps the four firmware-update constants to their names; the string switch in
  // `__CameraUpdateState_stringToEnum` must list the same spellings.
  private String __CameraUpdateState_enumToString(CameraUpdateState _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NoUpdateAvailable: return "NoUpdateAvailable";
        case InProgress: return "InProgress";
        case Success: return "Success";
        case Failure: return "Failure";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Turns stored firmware status text back into a constant: the text Failure yields
  // `CameraUpdateState.Failure`, while FAILURE or Failed throws.
  private CameraUpdateState __CameraUpdateState_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "NoUpdateAvailable": return CameraUpdateState.NoUpdateAvailable;
        case "InProgress": return CameraUpdateState.InProgress;
        case "Success": return CameraUpdateState.Success;
        case "Failure": return CameraUpdateState.Failure;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Reports that the database need not provide any converter instances, since both converters used
  // here are created directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Suspends until every camera in the list has been offered to the insert in one transaction; the
  // `true` flag tells `CoroutinesRoom.execute` the work must run in a transaction. With OR IGNORE,
  // cameras whose key already exists are skipped silently while the rest are still inserted, and
  // an empty list commits an empty transaction.
  @Override
  public Object insertCameras(final List<DbCamera> cameras,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction around the whole loop, so either all accepted rows are committed or, if
        // any bind or insert throws, none are.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbCamera.insert(cameras);
          // Marked successful only after every row has been written; an exception skips this line,
          // and `endTransaction` in the finally block then rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the stored row that has the same id as `camera`. A missing row is not created, so a
  // camera must first go through `insertCameras`.
  @Override
  public Object updateCamera(final DbCamera camera, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `handle` binds all 22 placeholders and executes; the affected-row count it returns is
          // dropped here, so callers cannot tell whether any row matched.
          __updateAdapterOfDbCamera.handle(camera);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits or rolls back depending on whether the line above marked success.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row with `camera`'s id inside a transaction; the argument's other fields need not
  // match what is stored.
  @Override
  public Object deleteCamera(final DbCamera camera, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting a camera that is already gone affects no rows and completes normally.
          __deletionAdapterOfDbCamera.handle(camera);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every camera attached to one list id with a single statement in one transaction.
  @Override
  public Object deleteCamerasForList(final UUID shoppingListId,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement; the finally block below releases it so the next
        // caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCamerasForList.acquire();
        int _argIndex = 1;
        final String _tmp;
        _tmp = __uUIDConverter.toString(shoppingListId);
        // A null converted id binds NULL, and since `shopping_list_id = NULL` is never true in
        // SQL, nothing is deleted in that case.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        // Binding happens before the transaction begins; only the execution runs inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after `endTransaction` in the same finally block, so the statement is
          // returned whether the delete succeeded or threw.
          __preparedStmtOfDeleteCamerasForList.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds the IN list at call time because its length depends on the input: with ids A, B and C
  // the SQL becomes DELETE FROM cameras WHERE shopping_list_id IN (?,?,?), with A bound to index
  // 1, B to 2 and C to 3.
  @Override
  public Object deleteCamerasForLists(final List<UUID> shoppingListIds,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM cameras WHERE shopping_list_id IN (");
        final int _inputSize = shoppingListIds.size();
        // Appends one ? per id, separated by commas; with no ids nothing is appended between the
        // parentheses.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A fresh statement is compiled on every call rather than a shared one, since the
        // placeholder count changes with the input.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The index starts at 1 and advances once per id, so binding follows the list's iteration
        // order; a repeated id only repeats a value in the IN set.
        for (UUID _uuid : shoppingListIds) {
          final String _tmp;
          _tmp = __uUIDConverter.toString(_uuid);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _tmp);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the parent's implementation inside `RoomDatabaseKt.withTransaction`, so database calls
  // made through this database while the given suspending function runs join one transaction, and
  // an exception escaping it rolls all of them back.
  @Override
  public Object executeInTransaction(final Function1<? super Continuation<? super Unit>, ?> function,
      Continuation<? super Unit> $completion) {
    // The parent body receives the continuation supplied by `withTransaction`, so it executes
    // inside the transaction scope instead of the caller's.
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> CameraDao_Impl.super.executeInTransaction(function, __cont), $completion);
  }

  // Same wrapping as `executeInTransaction`, except that the parent's body produces a
  // `CameraResult` typed by the function's result T, which `withTransaction` hands back to the
  // caller.
  @Override
  public <T> Object executeInTransactionWithResult(
      final Function1<? super Continuation<? super T>, ?> function,
      Continuation<? super CameraResult<? extends CameraError, ? extends T>> $completion) {
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> CameraDao_Impl.super.executeInTransactionWithResult(function, __cont), $completion);
  }

  // One-shot read of all cameras whose list id matches `shoppingListId`. The result is an empty
  // list, not null, when none match, and its order is whatever SQLite yields, since the query has
  // no ORDER BY.
  @Override
  public Object getCameras(final UUID shoppingListId, Continuation<? super List<DbCamera>> $completion) {
    final String _sql = "SELECT * FROM cameras WHERE shopping_list_id = ?";
    // Pooled query with one argument slot; the finally block inside `call` returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __uUIDConverter.toString(shoppingListId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The signal is passed to `CoroutinesRoom.execute`, so cancelling the calling coroutine can
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false`: a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbCamera>>() {
      @Override
      public List<DbCamera> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once per query, by name; a column missing from the table throws
          // here before any row is read, which ties this reader to the 21-column schema the
          // binders write.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
          final int _cursorIndexOfLatestImagePackageNr = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_image_number");
          final int _cursorIndexOfPackageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "image_timestamp");
          final int _cursorIndexOfBatteryChargingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charging_level");
          final int _cursorIndexOfBatteryChargingState = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charging_state");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfIsCalibrated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalibrated");
          final int _cursorIndexOfCropX = CursorUtil.getColumnIndexOrThrow(_cursor, "cropX");
          final int _cursorIndexOfCropY = CursorUtil.getColumnIndexOrThrow(_cursor, "cropY");
          final int _cursorIndexOfCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "cropWidth");
          final int _cursorIndexOfCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cropHeight");
          final int _cursorIndexOfLatestImageQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "latestImageQuality");
          final int _cursorIndexOfLocalCropUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localCropUri");
          final int _cursorIndexOfHingePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "hinge_position");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfFirmwareAvailableVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "available_firmware");
          final int _cursorIndexOfFirmwareCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_firmware");
          final int _cursorIndexOfFirmwareUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_update_status");
          final int _cursorIndexOfFirmwareUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_update_timestamp");
          // Capacity is taken from the row count, so the list does not grow while it is filled.
          final List<DbCamera> _result = new ArrayList<DbCamera>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbCamera _item;
            final UUID _tmpId;
            final String _tmp_1;
            // Each nullable column is tested with `isNull` before it is read, so a NULL cell
            // becomes null instead of a default such as 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId);
            }
            // The stored id text goes back through the same converter that wrote it.
            _tmpId = __uUIDConverter.toUUID(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final UUID _tmpShoppingListId;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShoppingListId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfShoppingListId);
            }
            // The list id is decoded for every row even though the query already filtered on it,
            // because this row mapping does not depend on the filter.
            _tmpShoppingListId = __uUIDConverter.toUUID(_tmp_2);
            final Integer _tmpLatestImagePackageNr;
            if (_cursor.isNull(_cursorIndexOfLatestImagePackageNr)) {
              _tmpLatestImagePackageNr = null;
            } else {
              _tmpLatestImagePackageNr = _cursor.getInt(_cursorIndexOfLatestImagePackageNr);
            }
            final OffsetDateTime _tmpPackageTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPackageTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPackageTimestamp);
            }
            _tmpPackageTimestamp = __offsetDateTimeConverter.toZonedDateTime(_tmp_3);
            final Integer _tmpBatteryChargingLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryChargingLevel)) {
              _tmpBatteryChargingLevel = null;
            } else {
              _tmpBatteryChargingLevel = _cursor.getInt(_cursorIndexOfBatteryChargingLevel);
            }
            final CameraChargingState _tmpBatteryChargingState;
            final String _tmp_4;
            // The charging state is read without an `isNull` test; the raw text goes straight to
            // the enum helper, which returns null for null and throws on unknown names.
            _tmp_4 = _cursor.getString(_cursorIndexOfBatteryChargingState);
            _tmpBatteryChargingState = __CameraChargingState_stringToEnum(_tmp_4);
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final boolean _tmpIsCalibrated;
            final int _tmp_5;
            // Read as an integer and treated as true for any nonzero value, so a stored 2 also
            // reads as calibrated.
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCalibrated);
            _tmpIsCalibrated = _tmp_5 != 0;
            final Integer _tmpCropX;
            if (_cursor.isNull(_cursorIndexOfCropX)) {
              _tmpCropX = null;
            } else {
              _tmpCropX = _cursor.getInt(_cursorIndexOfCropX);
            }
            final Integer _tmpCropY;
            if (_cursor.isNull(_cursorIndexOfCropY)) {
              _tmpCropY = null;
            } else {
              _tmpCropY = _cursor.getInt(_cursorIndexOfCropY);
            }
            final Integer _tmpCropWidth;
            if (_cursor.isNull(_cursorIndexOfCropWidth)) {
              _tmpCropWidth = null;
            } else {
              _tmpCropWidth = _cursor.getInt(_cursorIndexOfCropWidth);
            }
            final Integer _tmpCropHeight;
            if (_cursor.isNull(_cursorIndexOfCropHeight)) {
              _tmpCropHeight = null;
            } else {
              _tmpCropHeight = _cursor.getInt(_cursorIndexOfCropHeight);
            }
            final String _tmpLatestImageQuality;
            if (_cursor.isNull(_cursorIndexOfLatestImageQuality)) {
              _tmpLatestImageQuality = null;
            } else {
              _tmpLatestImageQuality = _cursor.getString(_cursorIndexOfLatestImageQuality);
            }
            final String _tmpLocalCropUri;
            if (_cursor.isNull(_cursorIndexOfLocalCropUri)) {
              _tmpLocalCropUri = null;
            } else {
              _tmpLocalCropUri = _cursor.getString(_cursorIndexOfLocalCropUri);
            }
            final String _tmpHingePosition;
            if (_cursor.isNull(_cursorIndexOfHingePosition)) {
              _tmpHingePosition = null;
            } else {
              _tmpHingePosition = _cursor.getString(_cursorIndexOfHingePosition);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpFirmwareAvailableVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareAvailableVersion)) {
              _tmpFirmwareAvailableVersion = null;
            } else {
              _tmpFirmwareAvailableVersion = _cursor.getString(_cursorIndexOfFirmwareAvailableVersion);
            }
            final String _tmpFirmwareCurrentVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareCurrentVersion)) {
              _tmpFirmwareCurrentVersion = null;
            } else {
              _tmpFirmwareCurrentVersion = _cursor.getString(_cursorIndexOfFirmwareCurrentVersion);
            }
            final CameraUpdateState _tmpFirmwareUpdateStatus;
            final String _tmp_6;
            // Like the charging state, the firmware status text is handed to its helper without a
            // prior `isNull` test.
            _tmp_6 = _cursor.getString(_cursorIndexOfFirmwareUpdateStatus);
            _tmpFirmwareUpdateStatus = __CameraUpdateState_stringToEnum(_tmp_6);
            final OffsetDateTime _tmpFirmwareUpdateTimestamp;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFirmwareUpdateTimestamp)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFirmwareUpdateTimestamp);
            }
            // A NULL firmware timestamp stays null before conversion, as the image timestamp does.
            _tmpFirmwareUpdateTimestamp = __offsetDateTimeConverter.toZonedDateTime(_tmp_7);
            // The 21 values are passed by position, so their order must match the `DbCamera`
            // constructor exactly; swapping two arguments of the same type, such as two crop
            // Integers, would still compile while mixing up the data.
            _item = new DbCamera(_tmpId,_tmpName,_tmpShoppingListId,_tmpLatestImagePackageNr,_tmpPackageTimestamp,_tmpBatteryChargingLevel,_tmpBatteryChargingState,_tmpSsid,_tmpIsCalibrated,_tmpCropX,_tmpCropY,_tmpCropWidth,_tmpCropHeight,_tmpLatestImageQuality,_tmpLocalCropUri,_tmpHingePosition,_tmpSerialNumber,_tmpFirmwareAvailableVersion,_tmpFirmwareCurrentVersion,_tmpFirmwareUpdateStatus,_tmpFirmwareUpdateTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool on both success and failure,
          // so the pooled query serves this one call only.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one camera by id and resumes with null when no row matches.
  @Override
  public Object getCamera(final UUID cameraId, Continuation<? super DbCamera> $completion) {
    final String _sql = "SELECT * FROM cameras WHERE id = ?";
    // A fresh pooled query for each call; it is bound here, before the coroutine starts, and
    // released in the finally block inside `call`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __uUIDConverter.toString(cameraId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Created before `execute` so the same signal can cancel this single lookup.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DbCamera>() {
      @Override
      public DbCamera call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based index lookup as the list reads; a missing column throws before
          // `moveToFirst` is tried.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
          final int _cursorIndexOfLatestImagePackageNr = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_image_number");
          final int _cursorIndexOfPackageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "image_timestamp");
          final int _cursorIndexOfBatteryChargingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charging_level");
          final int _cursorIndexOfBatteryChargingState = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charging_state");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfIsCalibrated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalibrated");
          final int _cursorIndexOfCropX = CursorUtil.getColumnIndexOrThrow(_cursor, "cropX");
          final int _cursorIndexOfCropY = CursorUtil.getColumnIndexOrThrow(_cursor, "cropY");
          final int _cursorIndexOfCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "cropWidth");
          final int _cursorIndexOfCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cropHeight");
          final int _cursorIndexOfLatestImageQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "latestImageQuality");
          final int _cursorIndexOfLocalCropUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localCropUri");
          final int _cursorIndexOfHingePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "hinge_position");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfFirmwareAvailableVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "available_firmware");
          final int _cursorIndexOfFirmwareCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_firmware");
          final int _cursorIndexOfFirmwareUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_update_status");
          final int _cursorIndexOfFirmwareUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_update_timestamp");
          final DbCamera _result;
          // Only the first row is read; any further rows the query returns are ignored.
          if(_cursor.moveToFirst()) {
            final UUID _tmpId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId);
            }
            // The decoded id comes from the row, not from the `cameraId` argument.
            _tmpId = __uUIDConverter.toUUID(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final UUID _tmpShoppingListId;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShoppingListId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfShoppingListId);
            }
            _tmpShoppingListId = __uUIDConverter.toUUID(_tmp_2);
            final Integer _tmpLatestImagePackageNr;
            if (_cursor.isNull(_cursorIndexOfLatestImagePackageNr)) {
              _tmpLatestImagePackageNr = null;
            } else {
              _tmpLatestImagePackageNr = _cursor.getInt(_cursorIndexOfLatestImagePackageNr);
            }
            final OffsetDateTime _tmpPackageTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPackageTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPackageTimestamp);
            }
            _tmpPackageTimestamp = __offsetDateTimeConverter.toZonedDateTime(_tmp_3);
            final Integer _tmpBatteryChargingLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryChargingLevel)) {
              _tmpBatteryChargingLevel = null;
            } else {
              _tmpBatteryChargingLevel = _cursor.getInt(_cursorIndexOfBatteryChargingLevel);
            }
            final CameraChargingState _tmpBatteryChargingState;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfBatteryChargingState);
            // Charging state text goes through the same case-sensitive helper as in the list
            // reads.
            _tmpBatteryChargingState = __CameraChargingState_stringToEnum(_tmp_4);
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final boolean _tmpIsCalibrated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCalibrated);
            // Zero means not calibrated; every other integer means calibrated.
            _tmpIsCalibrated = _tmp_5 != 0;
            final Integer _tmpCropX;
            if (_cursor.isNull(_cursorIndexOfCropX)) {
              _tmpCropX = null;
            } else {
              _tmpCropX = _cursor.getInt(_cursorIndexOfCropX);
            }
            final Integer _tmpCropY;
            if (_cursor.isNull(_cursorIndexOfCropY)) {
              _tmpCropY = null;
            } else {
              _tmpCropY = _cursor.getInt(_cursorIndexOfCropY);
            }
            final Integer _tmpCropWidth;
            if (_cursor.isNull(_cursorIndexOfCropWidth)) {
              _tmpCropWidth = null;
            } else {
              _tmpCropWidth = _cursor.getInt(_cursorIndexOfCropWidth);
            }
            final Integer _tmpCropHeight;
            if (_cursor.isNull(_cursorIndexOfCropHeight)) {
              _tmpCropHeight = null;
            } else {
              _tmpCropHeight = _cursor.getInt(_cursorIndexOfCropHeight);
            }
            final String _tmpLatestImageQuality;
            if (_cursor.isNull(_cursorIndexOfLatestImageQuality)) {
              _tmpLatestImageQuality = null;
            } else {
              _tmpLatestImageQuality = _cursor.getString(_cursorIndexOfLatestImageQuality);
            }
            final String _tmpLocalCropUri;
            if (_cursor.isNull(_cursorIndexOfLocalCropUri)) {
              _tmpLocalCropUri = null;
            } else {
              _tmpLocalCropUri = _cursor.getString(_cursorIndexOfLocalCropUri);
            }
            final String _tmpHingePosition;
            if (_cursor.isNull(_cursorIndexOfHingePosition)) {
              _tmpHingePosition = null;
            } else {
              _tmpHingePosition = _cursor.getString(_cursorIndexOfHingePosition);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpFirmwareAvailableVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareAvailableVersion)) {
              _tmpFirmwareAvailableVersion = null;
            } else {
              _tmpFirmwareAvailableVersion = _cursor.getString(_cursorIndexOfFirmwareAvailableVersion);
            }
            final String _tmpFirmwareCurrentVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareCurrentVersion)) {
              _tmpFirmwareCurrentVersion = null;
            } else {
              _tmpFirmwareCurrentVersion = _cursor.getString(_cursorIndexOfFirmwareCurrentVersion);
            }
            final CameraUpdateState _tmpFirmwareUpdateStatus;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfFirmwareUpdateStatus);
            _tmpFirmwareUpdateStatus = __CameraUpdateState_stringToEnum(_tmp_6);
            final OffsetDateTime _tmpFirmwareUpdateTimestamp;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFirmwareUpdateTimestamp)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFirmwareUpdateTimestamp);
            }
            _tmpFirmwareUpdateTimestamp = __offsetDateTimeConverter.toZonedDateTime(_tmp_7);
            // Built from the same 21 positional values as every other full-row read here.
            _result = new DbCamera(_tmpId,_tmpName,_tmpShoppingListId,_tmpLatestImagePackageNr,_tmpPackageTimestamp,_tmpBatteryChargingLevel,_tmpBatteryChargingState,_tmpSsid,_tmpIsCalibrated,_tmpCropX,_tmpCropY,_tmpCropWidth,_tmpCropHeight,_tmpLatestImageQuality,_tmpLocalCropUri,_tmpHingePosition,_tmpSerialNumber,_tmpFirmwareAvailableVersion,_tmpFirmwareCurrentVersion,_tmpFirmwareUpdateStatus,_tmpFirmwareUpdateTimestamp);
          } else {
            // With no row, the suspended call resumes with null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads cameras belonging to any of the given list ids. The SQL and the pooled query are built
  // before entering the coroutine, because the placeholder count depends on the input.
  @Override
  public Object getCamerasForLists(final List<UUID> shoppingListIds,
      Continuation<? super List<DbCamera>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM cameras WHERE shopping_list_id IN (");
    final int _inputSize = shoppingListIds.size();
    // One placeholder per list id; an empty list leaves the parentheses empty, as in
    // `deleteCamerasForLists`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids: with 4 ids the pooled query is acquired with 4
    // slots to match IN (?,?,?,?).
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The binding loop follows the placeholder order, so the first id fills slot 1.
    for (UUID _uuid : shoppingListIds) {
      final String _tmp;
      _tmp = __uUIDConverter.toString(_uuid);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbCamera>>() {
      @Override
      public List<DbCamera> call() throws Exception {
        // The cursor is opened on the executor thread, after the arguments were bound on the
        // caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
          final int _cursorIndexOfLatestImagePackageNr = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_image_number");
          final int _cursorIndexOfPackageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "image_timestamp");
          final int _cursorIndexOfBatteryChargingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charging_level");
          final int _cursorIndexOfBatteryChargingState = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charging_state");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfIsCalibrated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalibrated");
          final int _cursorIndexOfCropX = CursorUtil.getColumnIndexOrThrow(_cursor, "cropX");
          final int _cursorIndexOfCropY = CursorUtil.getColumnIndexOrThrow(_cursor, "cropY");
          final int _cursorIndexOfCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "cropWidth");
          final int _cursorIndexOfCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cropHeight");
          final int _cursorIndexOfLatestImageQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "latestImageQuality");
          final int _cursorIndexOfLocalCropUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localCropUri");
          final int _cursorIndexOfHingePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "hinge_position");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfFirmwareAvailableVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "available_firmware");
          final int _cursorIndexOfFirmwareCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_firmware");
          final int _cursorIndexOfFirmwareUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_update_status");
          final int _cursorIndexOfFirmwareUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_update_timestamp");
          final List<DbCamera> _result = new ArrayList<DbCamera>(_cursor.getCount());
          // A camera appears once even if its list id is passed twice, since each row is tested
          // against the whole IN set.
          while(_cursor.moveToNext()) {
            final DbCamera _item;
            final UUID _tmpId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = __uUIDConverter.toUUID(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final UUID _tmpShoppingListId;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShoppingListId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfShoppingListId);
            }
            // Each camera keeps its own decoded list id, so the flat result can be grouped by list
            // afterwards.
            _tmpShoppingListId = __uUIDConverter.toUUID(_tmp_2);
            final Integer _tmpLatestImagePackageNr;
            if (_cursor.isNull(_cursorIndexOfLatestImagePackageNr)) {
              _tmpLatestImagePackageNr = null;
            } else {
              _tmpLatestImagePackageNr = _cursor.getInt(_cursorIndexOfLatestImagePackageNr);
            }
            final OffsetDateTime _tmpPackageTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPackageTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPackageTimestamp);
            }
            _tmpPackageTimestamp = __offsetDateTimeConverter.toZonedDateTime(_tmp_3);
            final Integer _tmpBatteryChargingLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryChargingLevel)) {
              _tmpBatteryChargingLevel = null;
            } else {
              _tmpBatteryChargingLevel = _cursor.getInt(_cursorIndexOfBatteryChargingLevel);
            }
            final CameraChargingState _tmpBatteryChargingState;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfBatteryChargingState);
            // An unknown stored charging state throws here and fails the whole multi-list read.
            _tmpBatteryChargingState = __CameraChargingState_stringToEnum(_tmp_4);
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final boolean _tmpIsCalibrated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCalibrated);
            _tmpIsCalibrated = _tmp_5 != 0;
            final Integer _tmpCropX;
            if (_cursor.isNull(_cursorIndexOfCropX)) {
              _tmpCropX = null;
            } else {
              _tmpCropX = _cursor.getInt(_cursorIndexOfCropX);
            }
            final Integer _tmpCropY;
            if (_cursor.isNull(_cursorIndexOfCropY)) {
              _tmpCropY = null;
            } else {
              _tmpCropY = _cursor.getInt(_cursorIndexOfCropY);
            }
            final Integer _tmpCropWidth;
            if (_cursor.isNull(_cursorIndexOfCropWidth)) {
              _tmpCropWidth = null;
            } else {
              _tmpCropWidth = _cursor.getInt(_cursorIndexOfCropWidth);
            }
            final Integer _tmpCropHeight;
            if (_cursor.isNull(_cursorIndexOfCropHeight)) {
              _tmpCropHeight = null;
            } else {
              _tmpCropHeight = _cursor.getInt(_cursorIndexOfCropHeight);
            }
            final String _tmpLatestImageQuality;
            if (_cursor.isNull(_cursorIndexOfLatestImageQuality)) {
              _tmpLatestImageQuality = null;
            } else {
              _tmpLatestImageQuality = _cursor.getString(_cursorIndexOfLatestImageQuality);
            }
            final String _tmpLocalCropUri;
            if (_cursor.isNull(_cursorIndexOfLocalCropUri)) {
              _tmpLocalCropUri = null;
            } else {
              _tmpLocalCropUri = _cursor.getString(_cursorIndexOfLocalCropUri);
            }
            final String _tmpHingePosition;
            if (_cursor.isNull(_cursorIndexOfHingePosition)) {
              _tmpHingePosition = null;
            } else {
              _tmpHingePosition = _cursor.getString(_cursorIndexOfHingePosition);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpFirmwareAvailableVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareAvailableVersion)) {
              _tmpFirmwareAvailableVersion = null;
            } else {
              _tmpFirmwareAvailableVersion = _cursor.getString(_cursorIndexOfFirmwareAvailableVersion);
            }
            final String _tmpFirmwareCurrentVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareCurrentVersion)) {
              _tmpFirmwareCurrentVersion = null;
            } else {
              _tmpFirmwareCurrentVersion = _cursor.getString(_cursorIndexOfFirmwareCurrentVersion);
            }
            final CameraUpdateState _tmpFirmwareUpdateStatus;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfFirmwareUpdateStatus);
            // The firmware status is decoded by the same helper used in every other read.
            _tmpFirmwareUpdateStatus = __CameraUpdateState_stringToEnum(_tmp_6);
            final OffsetDateTime _tmpFirmwareUpdateTimestamp;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFirmwareUpdateTimestamp)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFirmwareUpdateTimestamp);
            }
            _tmpFirmwareUpdateTimestamp = __offsetDateTimeConverter.toZonedDateTime(_tmp_7);
            _item = new DbCamera(_tmpId,_tmpName,_tmpShoppingListId,_tmpLatestImagePackageNr,_tmpPackageTimestamp,_tmpBatteryChargingLevel,_tmpBatteryChargingState,_tmpSsid,_tmpIsCalibrated,_tmpCropX,_tmpCropY,_tmpCropWidth,_tmpCropHeight,_tmpLatestImageQuality,_tmpLocalCropUri,_tmpHingePosition,_tmpSerialNumber,_tmpFirmwareAvailableVersion,_tmpFirmwareCurrentVersion,_tmpFirmwareUpdateStatus,_tmpFirmwareUpdateTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup matches the single-list read: close the cursor, then release the pooled query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the query again and emits a fresh list whenever the `cameras` table
  // is invalidated; a change to any camera, even one on another list, triggers a new query. The
  // list id is bound once when the Flow is built, so every emission uses that id.
  @Override
  public Flow<List<DbCamera>> observeCameras(final UUID listId) {
    final String _sql = "SELECT * FROM cameras WHERE shopping_list_id = ?";
    // Acquired when the Flow is created, not when it is collected; it lives as long as the
    // callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __uUIDConverter.toString(listId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The array names the tables watched for invalidation; a query that joined another table would
    // need that table listed here too.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cameras"}, new Callable<List<DbCamera>>() {
      @Override
      public List<DbCamera> call() throws Exception {
        // Each run reuses the same bound query and opens a new cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
          final int _cursorIndexOfLatestImagePackageNr = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_image_number");
          final int _cursorIndexOfPackageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "image_timestamp");
          final int _cursorIndexOfBatteryChargingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charging_level");
          final int _cursorIndexOfBatteryChargingState = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charging_state");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfIsCalibrated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalibrated");
          final int _cursorIndexOfCropX = CursorUtil.getColumnIndexOrThrow(_cursor, "cropX");
          final int _cursorIndexOfCropY = CursorUtil.getColumnIndexOrThrow(_cursor, "cropY");
          final int _cursorIndexOfCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "cropWidth");
          final int _cursorIndexOfCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cropHeight");
          final int _cursorIndexOfLatestImageQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "latestImageQuality");
          final int _cursorIndexOfLocalCropUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localCropUri");
          final int _cursorIndexOfHingePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "hinge_position");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfFirmwareAvailableVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "available_firmware");
          final int _cursorIndexOfFirmwareCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_firmware");
          final int _cursorIndexOfFirmwareUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_update_status");
          final int _cursorIndexOfFirmwareUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_update_timestamp");
          final List<DbCamera> _result = new ArrayList<DbCamera>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbCamera _item;
            final UUID _tmpId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId);
            }
            // A NULL id cell is passed to the converter as null, and its result becomes the
            // camera's id.
            _tmpId = __uUIDConverter.toUUID(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final UUID _tmpShoppingListId;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShoppingListId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfShoppingListId);
            }
            _tmpShoppingListId = __uUIDConverter.toUUID(_tmp_2);
            final Integer _tmpLatestImagePackageNr;
            if (_cursor.isNull(_cursorIndexOfLatestImagePackageNr)) {
              _tmpLatestImagePackageNr = null;
            } else {
              _tmpLatestImagePackageNr = _cursor.getInt(_cursorIndexOfLatestImagePackageNr);
            }
            final OffsetDateTime _tmpPackageTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPackageTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPackageTimestamp);
            }
            // The timestamp is decoded on every emission, so each emitted list holds new
            // `DbCamera` objects.
            _tmpPackageTimestamp = __offsetDateTimeConverter.toZonedDateTime(_tmp_3);
            final Integer _tmpBatteryChargingLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryChargingLevel)) {
              _tmpBatteryChargingLevel = null;
            } else {
              _tmpBatteryChargingLevel = _cursor.getInt(_cursorIndexOfBatteryChargingLevel);
            }
            final CameraChargingState _tmpBatteryChargingState;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfBatteryChargingState);
            _tmpBatteryChargingState = __CameraChargingState_stringToEnum(_tmp_4);
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final boolean _tmpIsCalibrated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCalibrated);
            _tmpIsCalibrated = _tmp_5 != 0;
            final Integer _tmpCropX;
            if (_cursor.isNull(_cursorIndexOfCropX)) {
              _tmpCropX = null;
            } else {
              _tmpCropX = _cursor.getInt(_cursorIndexOfCropX);
            }
            final Integer _tmpCropY;
            if (_cursor.isNull(_cursorIndexOfCropY)) {
              _tmpCropY = null;
            } else {
              _tmpCropY = _cursor.getInt(_cursorIndexOfCropY);
            }
            final Integer _tmpCropWidth;
            if (_cursor.isNull(_cursorIndexOfCropWidth)) {
              _tmpCropWidth = null;
            } else {
              _tmpCropWidth = _cursor.getInt(_cursorIndexOfCropWidth);
            }
            final Integer _tmpCropHeight;
            if (_cursor.isNull(_cursorIndexOfCropHeight)) {
              _tmpCropHeight = null;
            } else {
              _tmpCropHeight = _cursor.getInt(_cursorIndexOfCropHeight);
            }
            final String _tmpLatestImageQuality;
            if (_cursor.isNull(_cursorIndexOfLatestImageQuality)) {
              _tmpLatestImageQuality = null;
            } else {
              _tmpLatestImageQuality = _cursor.getString(_cursorIndexOfLatestImageQuality);
            }
            final String _tmpLocalCropUri;
            if (_cursor.isNull(_cursorIndexOfLocalCropUri)) {
              _tmpLocalCropUri = null;
            } else {
              _tmpLocalCropUri = _cursor.getString(_cursorIndexOfLocalCropUri);
            }
            final String _tmpHingePosition;
            if (_cursor.isNull(_cursorIndexOfHingePosition)) {
              _tmpHingePosition = null;
            } else {
              _tmpHingePosition = _cursor.getString(_cursorIndexOfHingePosition);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpFirmwareAvailableVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareAvailableVersion)) {
              _tmpFirmwareAvailableVersion = null;
            } else {
              _tmpFirmwareAvailableVersion = _cursor.getString(_cursorIndexOfFirmwareAvailableVersion);
            }
            final String _tmpFirmwareCurrentVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareCurrentVersion)) {
              _tmpFirmwareCurrentVersion = null;
            } else {
              _tmpFirmwareCurrentVersion = _cursor.getString(_cursorIndexOfFirmwareCurrentVersion);
            }
            final CameraUpdateState _tmpFirmwareUpdateStatus;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfFirmwareUpdateStatus);
            _tmpFirmwareUpdateStatus = __CameraUpdateState_stringToEnum(_tmp_6);
            final OffsetDateTime _tmpFirmwareUpdateTimestamp;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFirmwareUpdateTimestamp)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFirmwareUpdateTimestamp);
            }
            _tmpFirmwareUpdateTimestamp = __offsetDateTimeConverter.toZonedDateTime(_tmp_7);
            _item = new DbCamera(_tmpId,_tmpName,_tmpShoppingListId,_tmpLatestImagePackageNr,_tmpPackageTimestamp,_tmpBatteryChargingLevel,_tmpBatteryChargingState,_tmpSsid,_tmpIsCalibrated,_tmpCropX,_tmpCropY,_tmpCropWidth,_tmpCropHeight,_tmpLatestImageQuality,_tmpLocalCropUri,_tmpHingePosition,_tmpSerialNumber,_tmpFirmwareAvailableVersion,_tmpFirmwareCurrentVersion,_tmpFirmwareUpdateStatus,_tmpFirmwareUpdateTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query stays bound for the next invalidation.
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected, because every
      // rerun reuses it and it cannot be released after a single call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of one camera by id that emits null while no matching row exists, for example after
  // `deleteCamera`, and a camera again once a row with that id is inserted.
  @Override
  public Flow<DbCamera> observeCamera(final UUID cameraId) {
    final String _sql = "SELECT * FROM cameras WHERE id = ?";
    // Bound once when the Flow is built; each rerun reads the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __uUIDConverter.toString(cameraId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Watches the whole `cameras` table, so a write to any other camera also reruns this lookup
    // and may emit an unchanged camera again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cameras"}, new Callable<DbCamera>() {
      @Override
      public DbCamera call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
          final int _cursorIndexOfLatestImagePackageNr = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_image_number");
          final int _cursorIndexOfPackageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "image_timestamp");
          final int _cursorIndexOfBatteryChargingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charging_level");
          final int _cursorIndexOfBatteryChargingState = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charging_state");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfIsCalibrated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalibrated");
          final int _cursorIndexOfCropX = CursorUtil.getColumnIndexOrThrow(_cursor, "cropX");
          final int _cursorIndexOfCropY = CursorUtil.getColumnIndexOrThrow(_cursor, "cropY");
          final int _cursorIndexOfCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "cropWidth");
          final int _cursorIndexOfCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cropHeight");
          final int _cursorIndexOfLatestImageQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "latestImageQuality");
          final int _cursorIndexOfLocalCropUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localCropUri");
          final int _cursorIndexOfHingePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "hinge_position");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfFirmwareAvailableVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "available_firmware");
          final int _cursorIndexOfFirmwareCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_firmware");
          final int _cursorIndexOfFirmwareUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_update_status");
          final int _cursorIndexOfFirmwareUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_update_timestamp");
          final DbCamera _result;
          // Same first-row rule as `getCamera`.
          if(_cursor.moveToFirst()) {
            final UUID _tmpId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = __uUIDConverter.toUUID(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final UUID _tmpShoppingListId;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShoppingListId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfShoppingListId);
            }
            _tmpShoppingListId = __uUIDConverter.toUUID(_tmp_2);
            final Integer _tmpLatestImagePackageNr;
            if (_cursor.isNull(_cursorIndexOfLatestImagePackageNr)) {
              _tmpLatestImagePackageNr = null;
            } else {
              _tmpLatestImagePackageNr = _cursor.getInt(_cursorIndexOfLatestImagePackageNr);
            }
            final OffsetDateTime _tmpPackageTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPackageTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPackageTimestamp);
            }
            _tmpPackageTimestamp = __offsetDateTimeConverter.toZonedDateTime(_tmp_3);
            final Integer _tmpBatteryChargingLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryChargingLevel)) {
              _tmpBatteryChargingLevel = null;
            } else {
              _tmpBatteryChargingLevel = _cursor.getInt(_cursorIndexOfBatteryChargingLevel);
            }
            final CameraChargingState _tmpBatteryChargingState;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfBatteryChargingState);
            _tmpBatteryChargingState = __CameraChargingState_stringToEnum(_tmp_4);
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final boolean _tmpIsCalibrated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCalibrated);
            _tmpIsCalibrated = _tmp_5 != 0;
            final Integer _tmpCropX;
            if (_cursor.isNull(_cursorIndexOfCropX)) {
              _tmpCropX = null;
            } else {
              _tmpCropX = _cursor.getInt(_cursorIndexOfCropX);
            }
            final Integer _tmpCropY;
            if (_cursor.isNull(_cursorIndexOfCropY)) {
              _tmpCropY = null;
            } else {
              _tmpCropY = _cursor.getInt(_cursorIndexOfCropY);
            }
            final Integer _tmpCropWidth;
            if (_cursor.isNull(_cursorIndexOfCropWidth)) {
              _tmpCropWidth = null;
            } else {
              _tmpCropWidth = _cursor.getInt(_cursorIndexOfCropWidth);
            }
            final Integer _tmpCropHeight;
            if (_cursor.isNull(_cursorIndexOfCropHeight)) {
              _tmpCropHeight = null;
            } else {
              _tmpCropHeight = _cursor.getInt(_cursorIndexOfCropHeight);
            }
            final String _tmpLatestImageQuality;
            if (_cursor.isNull(_cursorIndexOfLatestImageQuality)) {
              _tmpLatestImageQuality = null;
            } else {
              _tmpLatestImageQuality = _cursor.getString(_cursorIndexOfLatestImageQuality);
            }
            final String _tmpLocalCropUri;
            if (_cursor.isNull(_cursorIndexOfLocalCropUri)) {
              _tmpLocalCropUri = null;
            } else {
              _tmpLocalCropUri = _cursor.getString(_cursorIndexOfLocalCropUri);
            }
            final String _tmpHingePosition;
            if (_cursor.isNull(_cursorIndexOfHingePosition)) {
              _tmpHingePosition = null;
            } else {
              _tmpHingePosition = _cursor.getString(_cursorIndexOfHingePosition);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpFirmwareAvailableVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareAvailableVersion)) {
              _tmpFirmwareAvailableVersion = null;
            } else {
              _tmpFirmwareAvailableVersion = _cursor.getString(_cursorIndexOfFirmwareAvailableVersion);
            }
            final String _tmpFirmwareCurrentVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareCurrentVersion)) {
              _tmpFirmwareCurrentVersion = null;
            } else {
              _tmpFirmwareCurrentVersion = _cursor.getString(_cursorIndexOfFirmwareCurrentVersion);
            }
            final CameraUpdateState _tmpFirmwareUpdateStatus;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfFirmwareUpdateStatus);
            _tmpFirmwareUpdateStatus = __CameraUpdateState_stringToEnum(_tmp_6);
            final OffsetDateTime _tmpFirmwareUpdateTimestamp;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFirmwareUpdateTimestamp)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfFirmwareUpdateTimestamp);
            }
            _tmpFirmwareUpdateTimestamp = __offsetDateTimeConverter.toZonedDateTime(_tmp_7);
            _result = new DbCamera(_tmpId,_tmpName,_tmpShoppingListId,_tmpLatestImagePackageNr,_tmpPackageTimestamp,_tmpBatteryChargingLevel,_tmpBatteryChargingState,_tmpSsid,_tmpIsCalibrated,_tmpCropX,_tmpCropY,_tmpCropWidth,_tmpCropHeight,_tmpLatestImageQuality,_tmpLocalCropUri,_tmpHingePosition,_tmpSerialNumber,_tmpFirmwareAvailableVersion,_tmpFirmwareCurrentVersion,_tmpFirmwareUpdateStatus,_tmpFirmwareUpdateTimestamp);
          } else {
            // Null is emitted as a value here rather than ending the Flow, so collectors keep
            // receiving updates.
            _result = null;
          }
          return _result;
        } finally {
          // The query is not released here; the finalizer below does that.
          _cursor.close();
        }
      }

      // Same release-on-collection rule as in the filtered list Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of every camera in the table, not filtered by list, emitted again after each change to
  // `cameras`.
  @Override
  public Flow<List<DbCamera>> observeCameras() {
    final String _sql = "SELECT * FROM cameras";
    // Zero argument slots, since the SQL has no placeholders and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cameras"}, new Callable<List<DbCamera>>() {
      @Override
      public List<DbCamera> call() throws Exception {
        // Each invalidation runs the full-table read again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
          final int _cursorIndexOfLatestImagePackageNr = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_image_number");
          final int _cursorIndexOfPackageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "image_timestamp");
          final int _cursorIndexOfBatteryChargingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charging_level");
          final int _cursorIndexOfBatteryChargingState = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charging_state");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfIsCalibrated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalibrated");
          final int _cursorIndexOfCropX = CursorUtil.getColumnIndexOrThrow(_cursor, "cropX");
          final int _cursorIndexOfCropY = CursorUtil.getColumnIndexOrThrow(_cursor, "cropY");
          final int _cursorIndexOfCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "cropWidth");
          final int _cursorIndexOfCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cropHeight");
          final int _cursorIndexOfLatestImageQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "latestImageQuality");
          final int _cursorIndexOfLocalCropUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localCropUri");
          final int _cursorIndexOfHingePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "hinge_position");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfFirmwareAvailableVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "available_firmware");
          final int _cursorIndexOfFirmwareCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "current_firmware");
          final int _cursorIndexOfFirmwareUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_update_status");
          final int _cursorIndexOfFirmwareUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_update_timestamp");
          final List<DbCamera> _result = new ArrayList<DbCamera>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbCamera _item;
            final UUID _tmpId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            // The id is decoded the same way as in the filtered reads; a NULL cell is passed to
            // the converter as null.
            _tmpId = __uUIDConverter.toUUID(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final UUID _tmpShoppingListId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShoppingListId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfShoppingListId);
            }
            _tmpShoppingListId = __uUIDConverter.toUUID(_tmp_1);
            final Integer _tmpLatestImagePackageNr;
            if (_cursor.isNull(_cursorIndexOfLatestImagePackageNr)) {
              _tmpLatestImagePackageNr = null;
            } else {
              _tmpLatestImagePackageNr = _cursor.getInt(_cursorIndexOfLatestImagePackageNr);
            }
            final OffsetDateTime _tmpPackageTimestamp;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPackageTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPackageTimestamp);
            }
            _tmpPackageTimestamp = __offsetDateTimeConverter.toZonedDateTime(_tmp_2);
            final Integer _tmpBatteryChargingLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryChargingLevel)) {
              _tmpBatteryChargingLevel = null;
            } else {
              _tmpBatteryChargingLevel = _cursor.getInt(_cursorIndexOfBatteryChargingLevel);
            }
            final CameraChargingState _tmpBatteryChargingState;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfBatteryChargingState);
            // An unknown charging-state text in any one row fails the whole emission.
            _tmpBatteryChargingState = __CameraChargingState_stringToEnum(_tmp_3);
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final boolean _tmpIsCalibrated;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsCalibrated);
            // Nonzero means calibrated, as in the other reads.
            _tmpIsCalibrated = _tmp_4 != 0;
            final Integer _tmpCropX;
            if (_cursor.isNull(_cursorIndexOfCropX)) {
              _tmpCropX = null;
            } else {
              _tmpCropX = _cursor.getInt(_cursorIndexOfCropX);
            }
            final Integer _tmpCropY;
            if (_cursor.isNull(_cursorIndexOfCropY)) {
              _tmpCropY = null;
            } else {
              _tmpCropY = _cursor.getInt(_cursorIndexOfCropY);
            }
            final Integer _tmpCropWidth;
            if (_cursor.isNull(_cursorIndexOfCropWidth)) {
              _tmpCropWidth = null;
            } else {
              _tmpCropWidth = _cursor.getInt(_cursorIndexOfCropWidth);
            }
            final Integer _tmpCropHeight;
            if (_cursor.isNull(_cursorIndexOfCropHeight)) {
              _tmpCropHeight = null;
            } else {
              _tmpCropHeight = _cursor.getInt(_cursorIndexOfCropHeight);
            }
            final String _tmpLatestImageQuality;
            if (_cursor.isNull(_cursorIndexOfLatestImageQuality)) {
              _tmpLatestImageQuality = null;
            } else {
              _tmpLatestImageQuality = _cursor.getString(_cursorIndexOfLatestImageQuality);
            }
            final String _tmpLocalCropUri;
            if (_cursor.isNull(_cursorIndexOfLocalCropUri)) {
              _tmpLocalCropUri = null;
            } else {
              _tmpLocalCropUri = _cursor.getString(_cursorIndexOfLocalCropUri);
            }
            final String _tmpHingePosition;
            if (_cursor.isNull(_cursorIndexOfHingePosition)) {
              _tmpHingePosition = null;
            } else {
              _tmpHingePosition = _cursor.getString(_cursorIndexOfHingePosition);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpFirmwareAvailableVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareAvailableVersion)) {
              _tmpFirmwareAvailableVersion = null;
            } else {
              _tmpFirmwareAvailableVersion = _cursor.getString(_cursorIndexOfFirmwareAvailableVersion);
            }
            final String _tmpFirmwareCurrentVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareCurrentVersion)) {
              _tmpFirmwareCurrentVersion = null;
            } else {
              _tmpFirmwareCurrentVersion = _cursor.getString(_cursorIndexOfFirmwareCurrentVersion);
            }
            final CameraUpdateState _tmpFirmwareUpdateStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFirmwareUpdateStatus);
            _tmpFirmwareUpdateStatus = __CameraUpdateState_stringToEnum(_tmp_5);
            final OffsetDateTime _tmpFirmwareUpdateTimestamp;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfFirmwareUpdateTimestamp)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfFirmwareUpdateTimestamp);
            }
            _tmpFirmwareUpdateTimestamp = __offsetDateTimeConverter.toZonedDateTime(_tmp_6);
            // One object per row, in the order the cursor returns them; there is no sort.
            _item = new DbCamera(_tmpId,_tmpName,_tmpShoppingListId,_tmpLatestImagePackageNr,_tmpPackageTimestamp,_tmpBatteryChargingLevel,_tmpBatteryChargingState,_tmpSsid,_tmpIsCalibrated,_tmpCropX,_tmpCropY,_tmpCropWidth,_tmpCropHeight,_tmpLatestImageQuality,_tmpLocalCropUri,_tmpHingePosition,_tmpSerialNumber,_tmpFirmwareAvailableVersion,_tmpFirmwareCurrentVersion,_tmpFirmwareUpdateStatus,_tmpFirmwareUpdateTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected; until then every rerun uses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Tells whether any camera exists by fetching at most one id. The list is empty when the table
  // is empty and holds one id otherwise, so checking for emptiness answers the question; which id
  // comes back is not fixed, since there is no ORDER BY.
  @Override
  public Object getAnyCamera(Continuation<? super List<UUID>> $completion) {
    final String _sql = "SELECT id FROM cameras LIMIT 1";
    // No placeholders, so the query is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UUID>>() {
      @Override
      public List<UUID> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Because of LIMIT 1, the count is 0 or 1.
          final List<UUID> _result = new ArrayList<UUID>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UUID _item;
            final UUID _tmpId;
            final String _tmp;
            // The query selects a single column, so index 0 is used directly instead of looking
            // the column up by name.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // The stored text goes back through the shared converter, like every other id read
            // here.
            _tmpId = __uUIDConverter.toUUID(_tmp);
            _item = _tmpId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Cursor and pooled query are both freed whether the read succeeds or throws.
          _statement.release();
        }
      }
    }, $completion);
  }
}
