import java.util.Hashtable;
import java.util.Vector;

/** Proves questions against a program depth first, with backtracking and cut, and collects their answers. */
public class solver{
	static final int ALL = Integer.MAX_VALUE;	// what solve returns when no cut is pending
	static final term TRUE = new term("true", null);
	program prog;
	public String result = "";
	Vector answers = new Vector(), trail = new Vector();
	Hashtable qvars;

	public solver(program prog){
		this.prog = prog;
	}
	/** Adds a fact or rule, or nothing for end_of_file; false when t is no clause. */
	public boolean assert_(term t){
		if (t == null) return false;
		if (t.is("end_of_file", 0)) return true;
		if (!t.is(":-", 2)) t = new term(":-", new term[]{t, TRUE});
		if (t.args[0].var || t.args[0].name.matches("\\d+")) return false;
		prog.clauses.add(t);
		return true;
	}
	/** Collects every answer to q; result is YES or NO, or ERROR when q is null. */
	public void query(term q){
		answers = new Vector();
		result = "ERROR";
		if (q == null) return;
		result = "NO";
		solve(q.copy(qvars = new Hashtable(), cut(0)), 1);
	}
	public Vector getAnswers(){
		return answers;
	}
	static term and(term a, term b){
		return new term(",", new term[]{a, b});
	}
	static term cut(int d){
		return new term("!", new term[]{new term("" + d, null)});
	}
	/** Unifies x with y, solves the goals r, then undoes the bindings. */
	int then(term x, term y, term r, int d){
		int m = trail.size(), c = x.unify(y, trail) ? solve(r, d + 1) : ALL;
		while (trail.size() > m) ((term)trail.remove(trail.size() - 1)).ref = null;
		return c;
	}
	int eval(term t){
		t = t.deref();
		if (t.is("-", 1)) return -eval(t.args[0]);
		if (t.arity() == 0) return Integer.parseInt(t.name);
		if (t.arity() == 2){
			int x = eval(t.args[0]), y = eval(t.args[1]);
			switch (t.name){
			case "+": return x + y;
			case "-": return x - y;
			case "*": return x * y;
			case "/": return x / y;
			case "mod": return Math.floorMod(x, y);
			}
		}
		throw new RuntimeException("not a number: " + t);
	}
	/** Solves the goals g at depth d; returns the depth of the call whose cut ran, or ALL. */
	int solve(term g, int d){
		g = g.deref();
		if (g.is("true", 0)){
			result = "YES";
			Hashtable h = new Hashtable();
			for (Object v : qvars.keySet()) if (!((term)v).name.equals("_")) h.put(((term)v).name, qvars.get(v).toString());
			if (!h.isEmpty()) answers.add(h);
			return ALL;
		}
		term a = g, r = TRUE;
		if (g.is(",", 2)){
			a = g.args[0].deref();
			r = g.args[1];
		}
		if (a.is(",", 2)) return solve(and(a.args[0], and(a.args[1], r)), d + 1);
		if (a.is("true", 0)) return solve(r, d + 1);
		if (a.is("fail", 0)) return ALL;
		if (a.is("!", 1)) return Math.min(solve(r, d + 1), Integer.parseInt(a.args[0].name));
		if (a.is(";", 2)){
			int c = solve(and(a.args[0], r), d + 1);
			return c < ALL ? c : solve(and(a.args[1], r), d + 1);
		}
		if (a.is("\\=", 2)) a = new term("\\+", new term[]{new term("=", a.args)});
		if (a.is("\\+", 1)) return solve(and(a.args[0], and(cut(d), new term("fail", null))), d + 1) < ALL ? ALL : solve(r, d + 1);
		if (a.is("=", 2)) return then(a.args[0], a.args[1], r, d);
		if (a.is("is", 2)) return then(a.args[0], new term("" + eval(a.args[1]), null), r, d);
		String cmp = " </- >/+ =</-0 >=/0+ =:=/0 =\\=/-+ ";
		int i = cmp.indexOf(" " + a.name + "/");
		if (i >= 0 && a.arity() == 2)
			return cmp.substring(i, cmp.indexOf(' ', i + 1)).indexOf("-0+".charAt(Long.signum((long)eval(a.args[0]) - eval(a.args[1])) + 1)) < 0 ? ALL : solve(r, d + 1);
		boolean known = false;
		for (int k = 0; k < prog.clauses.size(); k++){
			term c = (term)prog.clauses.elementAt(k);
			if (!c.args[0].is(a.name, a.arity())) continue;
			known = true;
			c = c.copy(new Hashtable(), cut(d));
			int e = then(a, c.args[0], and(c.args[1], r), d);
			if (e <= d) return e < d ? e : ALL;
		}
		if (!known) throw new RuntimeException("unknown procedure " + a.name + "/" + a.arity());
		return ALL;
	}
}
