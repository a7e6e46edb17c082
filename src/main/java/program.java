import java.util.Vector;

/** The clause store: each clause as a term h :- b, in the order given. */
public class program{
	Vector clauses = new Vector();
	solver sv;

	public void setsolver(solver sv){
		this.sv = sv;
	}
}
