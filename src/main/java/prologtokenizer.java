import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads one Prolog term that ends with a dot from a line of text. */
public class prologtokenizer{
	// groups: end dot, number, variable, quoted atom, atom, punctuation
	static final Pattern TOKEN = Pattern.compile("\\s*(?:(\\.(?!\\S))|(\\d\\w*)|([A-Z_]\\w*)|'([^']*)'|(\\w+|[-+*/\\\\^<>=~:.?@#&$]+|[!;])|(\\S))");
	String s, tok;
	Matcher m;
	char typ;	// a atom, f atom before "(", v variable, n number, p punctuation, . end dot, e end of text
	int pos;
	Hashtable vars;

	public prologtokenizer(String s){
		this.s = s;
		m = TOKEN.matcher(s);
	}
	/** Reads the term and its dot, with vars mapping names to variables (null: a new table); null on a syntax error. */
	public term gettermdot(Hashtable vars){
		this.vars = vars == null ? new Hashtable() : vars;
		try{
			next();
			if (typ == 'e') return new term("end_of_file", null);
			term t = read(1200);
			expect(".");
			if (typ == 'e') return t;
		}
		catch (RuntimeException e){
		}
		return null;
	}
	void next(){
		m.region(pos, s.length());
		typ = 'e';
		tok = "";
		if (!m.lookingAt()) return;
		int g = 1;
		while (m.group(g) == null) g++;
		tok = m.group(g);
		pos = m.end();
		typ = ".nvaap".charAt(g - 1);
		if (typ == 'a' && s.startsWith("(", pos)) typ = 'f';
	}
	void expect(String t){
		if (!tok.equals(t)) throw new RuntimeException();
		next();
	}
	Vector items(Vector v){
		v.add(read(999));
		if (tok.equals(",")){
			next();
			items(v);
		}
		return v;
	}
	/** Reads a term of at most priority max. */
	term read(int max){
		String n = tok;
		char ty = typ;
		int lp = 0;
		int[] op;
		term t;
		next();
		if (ty == 'n') t = new term("" + Integer.parseInt(n), null);
		else if (ty == 'v'){
			t = (term)vars.get(n);
			if (t == null) t = new term(n);
			if (!n.equals("_")) vars.put(n, t);
		}
		else if (n.equals("(")){
			t = read(1200);
			expect(")");
		}
		else if (n.equals("[")){
			Vector v = new Vector();
			if (!tok.equals("]")) items(v);
			t = new term("[]", null);
			if (tok.equals("|")){
				next();
				t = read(999);
			}
			expect("]");
			for (int i = v.size(); i-- > 0;) t = new term(".", new term[]{(term)v.get(i), t});
		}
		else if (ty == 'f'){
			next();
			Vector v = items(new Vector());
			expect(")");
			t = new term(n, (term[])v.toArray(new term[0]));
		}
		else if (ty == 'a' && (op = (int[])prologop.ops.get("p" + n)) != null && typ != '.' && ")]|,".indexOf(tok) < 0){
			t = new term(n, new term[]{read(op[2])});
			lp = op[0];
		}
		else if (ty == 'a') t = new term(n, null);
		else throw new RuntimeException();
		while ((op = (int[])prologop.ops.get("i" + tok)) != null && op[0] <= max && lp <= op[1]){
			n = tok;
			next();
			t = new term(n, new term[]{t, read(op[2])});
			lp = op[0];
		}
		return t;
	}
}
