/*
 * Builds a Room database for AppDb in the file "Db.db", using the context from the wrapped
 * provider, on each get() call.
 */
package app.auth;

import android.content.Context;

import androidx.room.Room;

import com.zenrilin.tmf.smart_academy.di.repository.AppDb;

import app.data.academy.DatabaseMigrations;
import javax.inject.Provider;

public final class DatabaseProvider implements Provider {
  public final AppModule module;
  public final Provider<Context> contextProvider;
  public DatabaseProvider(AppModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // Room runs the 2-to-3 and 3-to-4 migrations on upgrade; any version change without a
    // registered path drops and recreates the tables, losing stored rows.
    return
        Room.databaseBuilder(context, AppDb.class, "Db.db")
            .addMigrations(DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4)
            .fallbackToDestructiveMigration()
            .build();
  }
}
