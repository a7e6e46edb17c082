import java.util.Hashtable;

/** The operator table of the reader: "i" or "p" (infix, prefix) and a name map to {priority, left max, right max}. */
public class prologop{
	static Hashtable ops = new Hashtable();

	public static void makeops(){
		String[] t = "xfx 1200 :-|xfy 1100 ;|xfy 1000 ,|fy 900 \\+|xfx 700 = \\= is < > =< >= =:= =\\=|yfx 500 + -|yfx 400 * / mod|fy 200 -".split("\\|");
		for (int i = 0; i < t.length; i++){
			String[] w = t[i].split(" ");
			int p = Integer.parseInt(w[1]);
			for (int j = 2; j < w.length; j++)
				ops.put((w[0].length() == 2 ? "p" : "i") + w[j], new int[]{p, w[0].startsWith("y") ? p : p - 1, w[0].endsWith("y") ? p : p - 1});
		}
	}
}
