// Stand-in for a renamed Firebase transport internal (the SQLite event store), named by app/dispatch/TaskDispatcher.
package v7;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class i_2 implements d_2, c_2 {
    public a_2 e;

    /** An SQL list of the ids, e.g. (4,7,9). */
    public static String n(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            if (list.length() > 1) {
                list.append(',');
            }
            list.append(id);
        }
        return list.append(')').toString();
    }

    public SQLiteDatabase d() {
        return null;
    }

    public ArrayList k(SQLiteDatabase database, o7.i_2 context, int limit) {
        return new ArrayList();
    }

    public void l(long count, r7.c_2 reason, String logSource) {
    }
}
