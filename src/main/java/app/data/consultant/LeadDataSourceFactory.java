package app.data.consultant;

import b0.v.k;

/**
 * Each call to a builds a new LeadDataSource. All of them share one query and consultantDao's
 * database.
 */
public class LeadDataSourceFactory extends
        b0.t.e.a<Integer, ConsultantReferrals> {

    public final k query;
    public final ConsultantDaoImpl consultantDao;

    public LeadDataSourceFactory(ConsultantDaoImpl consultantDao, k query) {
        this.consultantDao = consultantDao;
        this.query = query;
    }

    @Override
    public b0.t.e a() {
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
