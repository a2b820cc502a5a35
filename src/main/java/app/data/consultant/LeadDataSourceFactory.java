package app.data.consultant;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

/**
 * Each call to create builds a new LeadDataSource. All of them share one query and consultantDao's
 * database.
 */
public class LeadDataSourceFactory extends
        DataSource.Factory<Integer, ConsultantReferrals> {

    public final RoomSQLiteQuery query;
    public final ConsultantDaoImpl consultantDao;

    public LeadDataSourceFactory(ConsultantDaoImpl consultantDao, RoomSQLiteQuery query) {
        this.consultantDao = consultantDao;
        this.query = query;
    }

    @Override
    public DataSource create() {
        // The listed tables are LeadEntity and Consultant. inTransaction is passed as false.
        LeadDataSource dataSource =
                new LeadDataSource(this,
                        consultantDao.database,
                        query,
                        false,
                        "LeadEntity", "Consultant");

        return dataSource;
    }

}
