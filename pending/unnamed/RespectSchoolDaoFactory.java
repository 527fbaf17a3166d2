package unnamed;

import world.respect.datalayer.db.RespectSchoolDatabase_Impl;

/**
 * Creates one DAO per kind over the shared database; kinds from 10 upward return SyncDao.
 */
public final class RespectSchoolDaoFactory implements ResourceSource {
	public final byte kind;
	public final RespectSchoolDatabase_Impl database;

	public RespectSchoolDaoFactory(RespectSchoolDatabase_Impl database, byte kind) {
		this.kind = kind;
		this.database = database;
	}

	@Override
	public Object invoke() {
		byte kind = this.kind;
		RespectSchoolDatabase_Impl database = this.database;
		switch (kind) {
			case 0:
				// Reading this static field forces the database class to initialise before a DAO
				// is built.
				int tmp = RespectSchoolDatabase_Impl.initMarker;
				return new SessionHolder2(database);
			case 1:
				int tmp1 = RespectSchoolDatabase_Impl.initMarker;
				return new UserDao(database);
			case 2:
				int tmp2 = RespectSchoolDatabase_Impl.initMarker;
				return new CourseDao(database);
			case 3:
				int tmp3 = RespectSchoolDatabase_Impl.initMarker;
				return new ClassDao(database);
			case 4:
				int tmp4 = RespectSchoolDatabase_Impl.initMarker;
				return new SchoolDao(database);
			case 5:
				int tmp5 = RespectSchoolDatabase_Impl.initMarker;
				return new TaskDao(database);
			case 6:
				int tmp6 = RespectSchoolDatabase_Impl.initMarker;
				return new GroupDao(database);
			case 7:
				int tmp7 = RespectSchoolDatabase_Impl.initMarker;
				return new ProgressDao(database);
			case 8:
				int tmp8 = RespectSchoolDatabase_Impl.initMarker;
				return new ResultDao(database);
			case 9:
				int tmp9 = RespectSchoolDatabase_Impl.initMarker;
				return new DatabaseTransaction(database);
			// Catches kind 10 and any other value.
			default:
				int tmp10 = RespectSchoolDatabase_Impl.initMarker;
				return new SyncDao(database);
		}
	}
}
