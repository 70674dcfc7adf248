/*
 * Permission name constants for cloud messages and for reading and writing a shared database.
 */
package as.arc.aicontrol;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "as.arc.aicontrol.permission.C2D_MESSAGE";
		public static final String READ_DATABASE = "com.velveza.READ_DATABASE";
		public static final String WRITE_DATABASE = "com.velveza.WRITE_DATABASE";
	}
}
