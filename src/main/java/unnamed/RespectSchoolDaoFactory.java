package unnamed;

/**
 * Creates one DAO per kind over the shared database; kinds from 10 upward return SyncDao.
 */
public final class RespectSchoolDaoFactory implements ResourceSource {
	public final byte kind;
	public final SchoolDaoHolder database;

	public RespectSchoolDaoFactory(SchoolDaoHolder database, byte kind) {
		this.kind = kind;
		this.database = database;
	}

	@Override
	public Object invoke() {
		byte kind = this.kind;
		SchoolDaoHolder database = this.database;
		switch (kind) {
			case 0:
				throw new IllegalStateException("RespectSchoolDaoFactory kind 0 is not in the build (the comment at the end of RespectSchoolDaoFactory.java)");
			case 1:
				int tmp1 = SchoolDaoHolder.initMarker;
				return new UserDao(database);
			case 2:
				int tmp2 = SchoolDaoHolder.initMarker;
				return new CourseDao(database);
			case 3:
				int tmp3 = SchoolDaoHolder.initMarker;
				return new ClassDao(database);
			case 4:
				int tmp4 = SchoolDaoHolder.initMarker;
				return new SchoolDao(database);
			case 5:
				int tmp5 = SchoolDaoHolder.initMarker;
				return new TaskDao(database);
			case 6:
				int tmp6 = SchoolDaoHolder.initMarker;
				return new GroupDao(database);
			case 7:
				int tmp7 = SchoolDaoHolder.initMarker;
				return new ProgressDao(database);
			case 8:
				int tmp8 = SchoolDaoHolder.initMarker;
				return new ResultDao(database);
			case 9:
				int tmp9 = SchoolDaoHolder.initMarker;
				return new DatabaseTransaction(database);
			// Catches kind 10 and any other value.
			default:
				int tmp10 = SchoolDaoHolder.initMarker;
				return new SyncDao(database);
		}
	}
}

/* Waiting, word for word: kind 0 of RespectSchoolDaoFactory: SessionHolder2 (in the build) takes Room's
 * RoomDatabase, and the database this factory holds is the plain SchoolDaoHolder (the generated _Impl of the
 * first commit's school database, whose DAOs match no entity of the build, is in no file).
			case 0:
				// Reading this static field forces the database class to initialise before a DAO
				// is built.
				int tmp = RespectSchoolDatabase_Impl.initMarker;
				return new SessionHolder2(database);
 */
