import java.util.Hashtable;
import java.util.Vector;

/** A Prolog term: an atom or integer (by its digits), a variable (bound once ref is set), or name(args). */
public class term{
	String name;
	term[] args;
	boolean var;
	term ref;

	public term(String name, term[] args){
		this.name = name;
		this.args = args;
	}
	public term(String name){
		this.name = name;
		var = true;
	}
	term deref(){
		return ref == null ? this : ref.deref();
	}
	int arity(){
		return args == null ? 0 : args.length;
	}
	boolean is(String n, int a){
		return !var && n.equals(name) && arity() == a;
	}
	boolean unify(term o, Vector trail){
		term a = deref(), b = o.deref();
		if (a == b) return true;
		if (b.var){
			b.ref = a;
			trail.add(b);
			return true;
		}
		if (a.var) return b.unify(a, trail);
		if (!b.is(a.name, a.arity())) return false;
		for (int i = 0; i < a.arity(); i++) if (!a.args[i].unify(b.args[i], trail)) return false;
		return true;
	}
	/** A copy with new variables (m maps the old to the new) and each ! replaced by cut. */
	term copy(Hashtable m, term cut){
		term t = deref();
		if (t.var){
			term c = (term)m.get(t);
			if (c == null) m.put(t, c = new term(t.name));
			return c;
		}
		if (t.is("!", 0)) return cut;
		if (t.args == null) return t;
		term[] a = new term[t.args.length];
		for (int i = 0; i < a.length; i++) a[i] = t.args[i].copy(m, cut);
		return new term(t.name, a);
	}
	public String toString(){
		term t = deref();
		if (t.args == null) return t.name;
		String s = "";
		if (t.is(".", 2)){
			for (; t.is(".", 2); t = t.args[1].deref()) s += "," + t.args[0];
			return "[" + s.substring(1) + (t.is("[]", 0) ? "" : "|" + t) + "]";
		}
		for (int i = 0; i < t.args.length; i++) s += "," + t.args[i];
		return t.name + "(" + s.substring(1) + ")";
	}
}
