/*
 * ORMLite-backed SQLite helper for a single table mapped from EffectClass, stored in effectdir.db.
 * The table is created the first time the database is opened. getDao builds one DAO on first use
 * and caches it. close discards that DAO, so a getDao call after closing builds a fresh one.
 */
package app.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

public class EffectDbHelper extends OrmLiteSqliteOpenHelper {

    public  Dao<EffectClass, Integer> dao = null;

    public EffectDbHelper(Context context) {
        // Schema version 1; raising this number makes the open helper call onUpgrade on existing
        // databases.
        super(context, "effectdir.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {

        try {
            TableUtils.createTable(
                    connectionSource, EffectClass.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only schema version 1 exists, so there is nothing to migrate.
    }

    public Dao<EffectClass, Integer> getDao() throws java.sql.SQLException {

        if (dao == null) {
            dao = DaoManager.createDao(getConnectionSource(), EffectClass.class);
        }
        return dao;
    }
    @Override
    public void close() {
        // Clearing the cached DAO before closing forces getDao to create a new DAO instead of
        // handing back the old one.
        dao = null;
        super.close();
    }
}
