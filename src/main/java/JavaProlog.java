/*
 * Offers a second, more compact AWT front end that uses a JProlog instance only as an engine. On
 * Run it reinitialises the engine, asserts each editor line, queries the question and shows all
 * answers on a single line. JProlog's own window is never launched here, so errors appear in this
 * class's one-line output field.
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
import java.util.Hashtable;
import java.util.Vector;

public class JavaProlog implements ActionListener{
	private Frame f = new Frame("Java Prolog editor - by Sam Carter");
	private TextArea ta = new TextArea(10,40);
	private Label lbInput = new Label("Question");
	private Label lbOutput = new Label("Answer");
	private TextField txtInput = new TextField("",20);
	private TextField txtOutput = new TextField("",20);
	private Button btnRun = new Button("Run");
	private Panel pnl = new Panel();
	private Label lbNull1 = new Label();
	private Label lbNull2 = new Label();
	private JProlog engine = new JProlog();
	public void launch(){
		f.setSize(500,500);
		f.setLayout(new BorderLayout());
		f.add(ta,BorderLayout.CENTER);
		pnl.setLayout(new GridLayout(10,1));
		f.add(pnl,BorderLayout.EAST);
		
		pnl.add(lbInput);
		pnl.add(txtInput);
		pnl.add(lbNull1);
		pnl.add(btnRun);
		pnl.add(lbNull2);
		pnl.add(lbOutput);
		pnl.add(txtOutput);
		f.pack();
		f.setVisible(true);
		f.setLocation(300,200);
		f.addWindowListener(new CloseApp(this));
		btnRun.addActionListener(this);
	}
	public void actionPerformed(ActionEvent e){
		engine.init();
		String bad = null, s = "";
		// Reinitialising on each click discards clauses from earlier runs; bad keeps only the last
		// line the engine rejected.
		for (String line : ta.getText().split("\n")) if (!engine.assert_(line)) bad = line;
		if (bad != null) txtOutput.setText("Error pada baris: " + bad);
		else try{
			Vector v = engine.solve(txtInput.getText());
			for (Object h : v){
				String a = "";
				// Each Hashtable entry prints as key=value, and replaceFirst spaces out only the
				// first '=', so a value containing '=' keeps its own. Every entry is prefixed with
				// six spaces, which substring(6) strips from the first one.
				for (Object b : ((Hashtable)h).entrySet()) a += "      " + b.toString().replaceFirst("=", " = ");
				s += " ; " + a.substring(6);
			}
			// Answers are joined by " ; "; e.g. {X=a} and {X=b} build " ; X = a ; X = b", and
			// substring(3) yields "X = a ; X = b". With no answers, the solver's verdict text is
			// shown without being reset.
			txtOutput.setText(v.isEmpty() ? engine.sv.result : s.substring(3));
		}
		catch (Exception x){
			txtOutput.setText("Error pada input");
		}
	}
	static class CloseApp extends WindowAdapter{
		private final JavaProlog owner;
		CloseApp(JavaProlog owner){
			this.owner = owner;
		}
		public void windowClosing(WindowEvent e){
			System.exit(0);
		}
	}
	

	public static void main(String[] args){
		 JavaProlog jp = new JavaProlog();
		jp.launch();
	
	}
}
