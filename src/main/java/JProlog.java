/*
 * Provides an AWT window where Prolog clauses are typed into a text area and a question into a
 * field. Pressing Run rebuilds the program and solver, asserts every editor line as a clause, then
 * queries and prints each answer's variable bindings, or else a YES/NO/ERROR verdict. The solver
 * and program are created only by init, so assert_ and solve need init to have run first. Process
 * calls init on every Run, which discards clauses from earlier runs.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class JProlog{
	private Frame f = new Frame("JProlog editor - by Sam Carter");
	private TextArea ta = new TextArea(10,50);
	private Label lbInput = new Label("Question");
	private Label lbOutput = new Label("Answer");
	private TextField txtInput = new TextField("",20);
	

	private TextArea txtOutput = new TextArea("",4,40);
	private Button btnRun = new Button("Run");
	private Panel pnl1 = new Panel();
	private Panel pnl2 = new Panel();
	private Label lbNull1 = new Label();
	private Label lbNull2 = new Label();
	/**
	 * Rebuilds the operators, program and solver from scratch and links them both ways: the solver
	 * is built from the program, and the program is then given the solver.
	 */
	public void init(){
		prologop.makeops();
		prog = new program();
		sv = new solver(prog);
		prog.setsolver(sv);
	}
	public void launch(){
		f.setSize(500,500);
		f.setLayout(new BorderLayout());
		f.add(ta,BorderLayout.CENTER);
		pnl1.setLayout(new GridLayout(2,1));
		// Right-hand column has six rows: question label, input field, spacer, button, spacer and
		// answer label; pnl1 stacks it above the answer area.
		pnl2.setLayout(new GridLayout(6,1));
		f.add(pnl1,BorderLayout.EAST);
				
		pnl2.add(lbInput);
		pnl2.add(txtInput);
		pnl2.add(lbNull1);
		pnl2.add(btnRun);
		pnl2.add(lbNull2);
		pnl2.add(lbOutput);

		

		pnl1.add(pnl2);
		pnl1.add(txtOutput);
		f.pack();
		f.setVisible(true);
		f.setLocation(200,100);
		// Answers are written only by Process, so the area is read-only and skipped when focus
		// moves between fields.
		txtOutput.setEditable(false);
		txtOutput.setFocusable(false);
		f.addWindowListener(new CloseApp(this));

		btnRun.addActionListener(new ExecuteInput());	
	}
	/**
	 * Parses one line into a term and hands it to the solver; if the solver rejects it, the line
	 * is reported and false is returned. setText overwrites, so after several bad lines only the
	 * last one stays shown.
	 */
	public boolean assert_(String s){
		boolean tmp = true;
		term inp = new prologtokenizer(s).gettermdot(null);
		if (!sv.assert_(inp)){
			txtOutput.setText("Error pada baris:\n" + s);
			tmp = false;
		}
		return tmp;
		
	}
	/**
	 * Runs the question as a query; callers read each element of the returned vector as a
	 * Hashtable from variable name to value text.
	 */
	public Vector solve(String s){
		term inp = new prologtokenizer(s).gettermdot(null);
		sv.query(inp);
		return sv.getAnswers();
	}
	
	class ExecuteInput implements ActionListener{
		public void actionPerformed(ActionEvent e){
			Process();
			

		}
	}
	// assert each editor line as a clause, then run the question and show the answers
	public void Process(){
		init();
		boolean beres = true;
		String str = ta.getText();


		
		// split drops trailing empty strings, so blank lines at the end are not asserted, though
		// blank lines between clauses are.
		String[] lines = str.split("\n");
		txtOutput.setText("");
		for (int i=0;i<lines.length;i++){
			if (!assert_(lines[i])) beres = false;
		}
		// The query runs only if every line was accepted.
		if(beres){
			try{
				Vector v = solve(txtInput.getText());
				

				
				for (int i=0;i<v.size();i++){
					
					
					// Each answer gets a header, then its bindings on one line, six spaces apart,
					// in Hashtable key order; e.g. answers {X=a} and {X=b} print "answer 1 :", X =
					// a, a blank line, "answer 2 :", X = b.
					txtOutput.append("answer " + (i + 1) + " :\n");
					Hashtable answer = (Hashtable)v.elementAt(i);
					boolean awal = true;
					for (Enumeration enumeration = answer.keys();enumeration.hasMoreElements();){
						String var = (String)enumeration.nextElement();
						String val = (String)answer.get(var);
						if (awal){
							txtOutput.append(var + " = " + val);
							awal = false;
						}
						else{
							txtOutput.append("      " + var + " = " + val);
						}
					}
					if (i < v.size() -1) txtOutput.append("\n\n");
				}
				//jika process nya ngehasilin YES,NO, Error
				if (txtOutput.getText().equals("")){
					if (sv.result.equals("YES")){
						txtOutput.setText("YES");
						sv.result = "";
					}
					else if (sv.result.equals("NO")){
						txtOutput.setText("NO");
						sv.result = "";
					}
					else if(sv.result.equals("ERROR")){
						txtOutput.setText("ERROR");
						sv.result = "";
					}
				}
				
				

			}
			catch (Exception e){
				txtOutput.setText("Error pada input");
			}
			
		}
		
		txtInput.requestFocus();//ini untuk ngeflagin bahwa txtinput sudah ter-focus
	
	}
	public static void main(String[] args){
		JProlog p = new JProlog();
		p.launch();
	}
	solver sv;
	program prog ;
	private static boolean once = false;

	static class CloseApp extends WindowAdapter{
		private final JProlog owner;
		CloseApp(JProlog owner){
			this.owner = owner;
		}
		public void windowClosing(WindowEvent e){
			System.exit(0);
		}
	}

}
