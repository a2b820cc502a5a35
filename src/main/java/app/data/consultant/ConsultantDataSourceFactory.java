package app.data.consultant;

import b0.v.k;

/**
 * Each call to a builds a new ConsultantDataSource. All of them share one query and
 * consultantDao's database.
 */
public class ConsultantDataSourceFactory extends
        b0.t.e.a<Integer, ConsultantPagingView> {

    public final k query;
    public final ConsultantDaoImpl consultantDao;

    public ConsultantDataSourceFactory(ConsultantDaoImpl consultantDao, k query) {
        this.consultantDao = consultantDao;
        this.query = query;
    }

    @Override
    public b0.t.e
    a() {
        // The listed tables are Consultant and AcademyTable. inTransaction is passed as false.
        ConsultantDataSource dataSource =
                new ConsultantDataSource(this,
                        consultantDao.database,
                        query,
                        false,
                        "Consultant", "AcademyTable");

        return dataSource;
    }

}
