/*
 * Builds paging data sources for consultant lists from one shared query and the DAO's database,
 * naming Consultant and AcademyTable as the tables whose changes invalidate them.
 */
package app.data.consultant;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

/**
 * Each call to create builds a new ConsultantDataSource. All of them share one query and
 * consultantDao's database.
 */
public class ConsultantDataSourceFactory extends
        DataSource.Factory<Integer, ConsultantPagingView> {

    public final RoomSQLiteQuery query;
    public final ConsultantDaoImpl consultantDao;

    public ConsultantDataSourceFactory(ConsultantDaoImpl consultantDao, RoomSQLiteQuery query) {
        this.consultantDao = consultantDao;
        this.query = query;
    }

    @Override
    public DataSource
    create() {
        // false means page loads are not wrapped in a transaction.
        ConsultantDataSource dataSource =
                new ConsultantDataSource(this,
                        consultantDao.database,
                        query,
                        false,
                        "Consultant", "AcademyTable");

        return dataSource;
    }

}
