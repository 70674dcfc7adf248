package com.velveza.aimaster.search.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.DatabaseOpenDelegate;
import unnamed.RecordDao;
import unnamed.TaggedTask;

@SuppressWarnings("unchecked")
public final class RecordDatabase_Impl extends RecordDatabase {
  /**
   * The DAO is created on first access and the same instance is returned afterwards.
   */
  public final Lazy<RecordDao> _recordDao = LazyKt.lazy(new TaggedTask(3, this));

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so invalidation tracks only the "record" table.
    final LinkedHashMap<String, String> shadowTablesMap = new LinkedHashMap<String, String>();
    final LinkedHashMap<String, Set<String>> _viewTables = new LinkedHashMap<String, Set<String>>();
    return new InvalidationTracker(this, shadowTablesMap, _viewTables,"record");
  }
  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new DatabaseOpenDelegate(this);
    return _openDelegate;
  }

  @Override
  public final Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses(
      ) {
    // Empty set: no auto-migration specs are required.
    final LinkedHashSet<KClass<? extends AutoMigrationSpec>> _specsSet = new LinkedHashSet<KClass<? extends AutoMigrationSpec>>();
    return _specsSet;
  }

  @Override
  public final List<Migration> createAutoMigrations(
      final Map autoMigrationSpecs) {
    // Empty list: this database defines no auto-migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final LinkedHashMap<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses(
      ) {
    final LinkedHashMap<KClass<?>, List<KClass<?>>> _typeConvertersMap = new LinkedHashMap<KClass<?>, List<KClass<?>>>();
    // RecordDao is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(RecordDao.class), (List) EmptyList.INSTANCE);
    return _typeConvertersMap;
  }

  @Override
  public final RecordDao recordDao() {
    return _recordDao.getValue();
  }
}
