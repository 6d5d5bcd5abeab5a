package uaic.discourse.parser.compute.trees;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import uaic.discourse.parser.comparator.ComparatorRightPDT;
import uaic.discourse.parser.initialisation.DEList;
import uaic.discourse.parser.initialisation.Paragraph;
import uaic.discourse.parser.initialisation.ParagraphList;
import uaic.discourse.parser.initialisation.Sentence;
import uaic.discourse.parser.start.Start;
import uaic.discourse.parser.summarisation.ExtractSummary;

public class CreateDiscourseTrees {

	private ArrayList<Node> first = new ArrayList<Node> ();
	private ArrayList<Node> second = new ArrayList<Node> ();

	private ArrayList<String> relation = new ArrayList<String>();

	private ArrayList<Node> PDTs = new ArrayList<Node> ();
	private ArrayList<Node> PDTg = new ArrayList<Node> ();
	
	public static ArrayList<Node> debugging = new ArrayList<Node>();
	
	public static Writer logFile;
	
	static ArrayList<String> punct = new ArrayList<String>();
	
	public void createDiscourseTrees(String output, String evaluation, String testFile,String muc_evaluation, String muctestFile, String sum_evaluation, String sumtestFile, String logFile, 
			String binFile, String lispFile) { 
		try {
		
			if(!logFile.equalsIgnoreCase("")) {
				Start.log = true;
				CreateDiscourseTrees.logFile = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile), "UTF-8"));
			}
			
		
			relation.clear();
			relation.add("N_N");
			
			int evaluatePDTg = Start.maxDiscourseTrees;
			
			CreateParagraphTrees  c = new CreateParagraphTrees ();
			
			// process every paragraph
			int i = 0;
			for (Paragraph p : ParagraphList.paragraphs) {
				i ++;
				
				ParagraphList.allsentences.addAll(p.getSentences());
				ParagraphList.sentences = p.getSentences();
				ArrayList<Node> EDTs = c.createParagraphTrees();  
					
				for(Node PDT : EDTs) {
					PDT.setParagraphID(p.getID());
					PDT.setParagraph(Node.PARAGRAPH);
				}
				
				if (i == 1) {
					// the first paragraph becomes an initial Discourse Tree
					first = EDTs;
							
					for(Node f : first) {
						f.setParagraph(Node.PARAGRAPH);
						f.setParagraphID(p.getID());
						PDTs.add(f);
					}
					
				} else if (i == 2) {
					
					PDTs = new ArrayList<Node>();
					second = EDTs;
					// This joins every tree of the first paragraph, not just the best one kept
					// after paragraph 1, because first still holds all of that paragraph's trees.
					for(Node fi : first) {
						for(Node se : second){
							// relation holds only "N_N", so the number of joined trees here is
							// first.size() × second.size(); 2 and 3 trees give 6.
							for(String t : relation) { // join the trees of the initial 2 paragraphs with every relation
								Node newNode = new Node();
								newNode.setKind(Node.RELATION);
								newNode.setType(t);
								fi.setParagraphID(fi.getParagraphID());
								fi.setParagraph(Node.PARAGRAPH);
								se.setParagraphID(se.getParagraphID());
								se.setParagraph(Node.PARAGRAPH);
								newNode.setLeft(fi);
								newNode.setRight(se);
								PDTs.add(newNode);
							}
						}
					}
				} else {
					//we have to do an paragraph adjunction with A like in TAG on  PDTs (bring the best PDTgs)
					PDTg = new ArrayList<Node>();
					for (Node pdt : PDTs) {
						for(Node edt : EDTs) {
							edt.setParagraphID(p.getID());
							edt.setParagraph(Node.PARAGRAPH);
							
							ArrayList<Node> adjunctionList = recursiveAdjunction (pdt, edt);        // perform paragraph adjunction with A
							
							for(Node pdtg : adjunctionList) {
								PDTg.add(pdtg);		
							}
						}
					}
					
					//we have to evaluate the current PDTg all the evaluatePDTg best PDTg
					PDTs = evaluatePDTg (PDTg, evaluatePDTg);  // evaluatePDTg best PDTgs
					// A paragraph that produced no trees leaves the list empty; printXML reports it.
					if (!PDTs.isEmpty())
						debugging.add(PDTs.get(0));
				}
				
				// After every paragraph the candidates are cut to the single best tree, so from
				// the third paragraph on each adjunction round starts from exactly one PDT, and
				// the beam of evaluatePDTg only limits the candidates inside that round.
				PDTs = evaluatePDTg (PDTs, 1); // bring just the BEST discourse tree
				if (!PDTs.isEmpty())
					debugging.add(PDTs.get(0));
				// The static Node.ID counter goes back to 0 before this paragraph's output is
				// written.
				Node.ID = 0; 
				// Every call reopens the output files without append, so once the loop ends they
				// hold only the last paragraph's result, the tree of the whole document, which is
				// printed with the sentences of every paragraph so far.
				printXML(PDTs, output, ParagraphList.allsentences, testFile, muctestFile,binFile,lispFile, evaluation,muc_evaluation, sumtestFile, sum_evaluation); 
				
				// Start.log is set to true above when a log path is given; Start.start turns it
				// off again for each document.
				if(Start.log) {
					
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_root_with_N_N_alpha: " + c.adjunction_in_root_with_N_N_alpha + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_root_with_N_S_alpha: " + c.adjunction_in_root_with_N_S_alpha + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_root_with_S_N_alpha: " + c.adjunction_in_root_with_S_N_alpha + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_N_with_N_N_alpha: " + c.adjunction_in_N_with_N_N_alpha + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_N_with_N_S_alpha: " + c.adjunction_in_N_with_N_S_alpha + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_N_with_S_N_alpha: " + c.adjunction_in_N_with_S_N_alpha + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_S_with_N_N_alpha: " + c.adjunction_in_S_with_N_N_alpha + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_S_with_N_S_alpha: " + c.adjunction_in_S_with_N_S_alpha + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_S_with_S_N_alpha: " + c.adjunction_in_S_with_S_N_alpha + "\n");
					
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_root_with_N_N_beta: " + c.adjunction_in_root_with_N_N_beta + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_root_with_N_S_beta: " + c.adjunction_in_root_with_N_S_beta + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_root_with_S_N_beta: " + c.adjunction_in_root_with_S_N_beta + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_N_with_N_N_beta: " + c.adjunction_in_N_with_N_N_beta + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_N_with_N_S_beta: " + c.adjunction_in_N_with_N_S_beta + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_N_with_S_N_beta: " + c.adjunction_in_N_with_S_N_beta + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_S_with_N_N_beta: " + c.adjunction_in_S_with_N_N_beta + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_S_with_N_S_beta: " + c.adjunction_in_S_with_N_S_beta + "\n");
					CreateDiscourseTrees.logFile.write("CreateParagraphTrees.adjunction_in_S_with_S_N_beta: " + c.adjunction_in_S_with_S_N_beta + "\n");
				}
			}	
			
			// An IOException thrown by a log write jumps to the catch, skips this close along with
			// the remaining paragraphs, and reaches the caller.
			if(Start.log) {
				CreateDiscourseTrees.logFile.close();
			}
							
		} catch (UnsupportedEncodingException e) {
			throw new UncheckedIOException(e);
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Gives 3 variants at the root plus 3 for every frontier level from 1 to inaltimeP(). A height
	 * of 2 gives 3 + 3×2 = 9 trees.
	 */
	public ArrayList<Node> recursiveAdjunction (Node pdt, Node edt) {
		int inaltime = pdt.inaltimeP();
		Node original = new Node (pdt);
		ArrayList<Node> adjunctionResult = new ArrayList<Node>(); 
 		Node partial = pdt;
 		//perform adjunction in the root
		for(Node n : makeParagraphAdjunction(partial, edt)) { // we always broadcast a copy of the result
			Node newPDT = new Node (n);
			adjunctionResult.add(newPDT);
		}
		// perform adjunction in the other frontier
		for(int i = 1; i <= inaltime; i ++) {
			Node toReplace = new Node (pdt.getFrontiera(i)); //take the node from the level "i" 
			// call adjunction method for this node
			ArrayList<Node> adjunction = makeParagraphAdjunction(toReplace, edt);
			Node newPDT = new Node (pdt);
	
			for(Node n : adjunction) {
				// Each variant starts from a new copy of original, which is taken before this loop,
				// so setFrontiera never acts on pdt itself.
				newPDT = new Node (original);
				Node toAdd = new Node(newPDT.setFrontiera(n, i)); 
				adjunctionResult.add(toAdd);
			}
		}
		return adjunctionResult;
	}

	public ArrayList<Node> makeParagraphAdjunction (Node rgt, Node edt) {
		
		Node partial = new Node(rgt);
		
		Node virtual1 = new Node();
		Node virtual2 = new Node();
		Node virtual3 = new Node();
		ArrayList<Node> ret = new ArrayList<Node>();
				
		// first variant           
		virtual1.setKind (1);
		//the left side will have the partial rigth side
		virtual1.setLeft(partial);
		//the right side will have the new EDT 
		virtual1.setRight(edt);
		virtual1.setType("N_N"); 
		
		//second variant           
		virtual2.setKind (1);
		//the left side will have the partial rigth side
		virtual2.setLeft(partial);
		//the right side will have the new EDT 
		virtual2.setRight(edt);
		virtual2.setType("N_S"); 
		//3 variant
		virtual3.setKind (1);
		//the left side will have the partial rigth side
		virtual3.setLeft(partial);
		//the right side will have the new EDT 
		virtual3.setRight(edt);
		virtual3.setType("S_N"); 

		// N_S, N_N, S_N is the order the results are built in. The stable sort in evaluatePDTg
		// keeps it among equally ranked trees, so changing it can change which tree wins a tie.
		// All three variants share the same partial and edt objects.
		ret.add(virtual2);  // put the best first (we always keep the order)
		ret.add(virtual1);
		ret.add(virtual3);
		return ret;
	}

	/**
	 * Sorts the caller's list in place, as myList is the same object. Collections.sort is stable,
	 * so trees the comparator ranks equal keep their insertion order. Returns at most max trees:
	 * max 0 gives an empty list, and a negative max never reaches 0, so every tree is kept.
	 */
	public ArrayList<Node> evaluatePDTg ( ArrayList<Node> PDTg, int max) {
		ArrayList<Node> myList = PDTg;
		Collections.sort(myList, new ComparatorRightPDT());
		ArrayList<Node> newPDTg = new ArrayList<Node>();
		int maxi = max;
		for(Node n : myList) {
			if (maxi == 0) 
				break;
			newPDTg.add(n);
			maxi --;
		}
		return newPDTg;
	}

	public void viewParagraph (ArrayList<Node> PDTs, ArrayList<Sentence> s){
		for (Node pdt : PDTs) {
			if(!pdt.hasSubstitutionNode()) { 
				Evaluation eval = new Evaluation (pdt);
				eval.viewParagraphTree(s);
				break;
			} 
		}
	}
	
	public void printXML( ArrayList<Node> pdts, String output, ArrayList<Sentence> sent, String clausetestFile, String muctestFile, String outputBin, String outputLisp, String evaluation, String muc_evaluation, String sumtestFile, String sum_evaluation) {
		
		try {
			
			ExtractSummary sum = new ExtractSummary();
			
			boolean exists = false;
			int i = 0;
			// Only the first tree without a substitution node is written. Trees that still have
			// one are reported and skipped. If no tree qualifies, the last message below is
			// printed and no file is written.
			while ( i < pdts.size()) {
					if(pdts.get(i).hasSubstitutionNode()) {
						System.err.println("houston we have a minor problem" + pdts.get(i).printClausesVeins());   
						i ++;
					} else {
						
						Node tree = new Node(pdts.get(i));
						tree = new Node(tree.calculateHeads());
						tree = new Node(tree.calculateVein());
						tree.setSentenceList(sent);
						tree.setDebugging(debugging);
						tree.setDeList(DEList.deList);
						
						// Start.root gets its own copy, separate from the tree written out below.
						Start.root =  new Node(tree);// set the original paragraph tree
						
						// An empty path turns off the Lisp output; line 287 does the same for the
						// serialized output.
						if(!outputLisp.equalsIgnoreCase("")) {
							String l = tree.printTreeLispFormat();
							
							Writer lisp = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputLisp), "UTF-8")); 
							lisp.write(l + "\n");
							lisp.close();
						}
						
						if(!outputBin.equalsIgnoreCase("")) {
							ObjectOutput ser = new ObjectOutputStream(new FileOutputStream(outputBin));
							ser.writeObject(tree);	
							ser.close();
						}
									
						// Only the value "true", in any letter case, turns on this output; lines
						// 308 and 319 follow the same rule.
						if (muc_evaluation.equalsIgnoreCase("true")) {
							Writer mucout =  new BufferedWriter(new OutputStreamWriter(new FileOutputStream(muctestFile), "UTF-8"));
							HashMap<String, String> clauseList = tree.getMuc(tree); 
							List <String> list = new ArrayList<String>();
							for(String str : clauseList.keySet()) {
								list.add(str);
							}
							// The keys are sorted so the lines come out in a fixed order, since
							// HashMap iteration order is not fixed.
							Collections.sort(list);
							for(String str : list) {
								mucout.write(str + " " + clauseList.get(str) + "\n");
							}
							mucout.close();
						}
							
						
						if(evaluation.equalsIgnoreCase("true")) {
							ArrayList<String> str = sum.extractS(tree);
							
							Writer test = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(clausetestFile), "UTF-8"));
							
							for(String s : str)
								test.write(s + "\n");
							
							test.close();
						}
						
						if(sum_evaluation.equalsIgnoreCase("true")) {
							ArrayList<String> str = sum.extractSWords(tree); 
							
							Writer test = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(sumtestFile), "UTF-8"));
							
							for(String s : str)
								test.write(s + "\n");
							
							test.close();
						}
						
						if(!output.equalsIgnoreCase("")) {
							
							Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(output), "UTF-8"));
							
							out.write(DiscourseParser.xml.toString());
							
							out.write(treeRepresentation(tree).toString());
						
							
							for (Vein v : tree.getOrderedFrontierVein(tree)) 
								out.write("<NODE ID=\"" + v.getId() + "\" VEIN=\"" + v.getVein() + "\" MARK=\"" + v.getMarkIDs() + "\"/>\n");
							
							
							ArrayList<String> str = sum.extractS(tree);
							
							// The list is written in ArrayList.toString form, for example ["a",
							// "b"] becomes [a, b].
							out.write("<SUMMARY TYPE=\"S\" ATTR=\"" + str + "\" />\n");
							
							if (!Start.strCLAUSE.equalsIgnoreCase("")) {
								str = sum.extractSFCLAUSE(tree, Start.strCLAUSE); 
								out.write("<SUMMARY TYPE=\"SFCLAUSE\" CLAUSE=\"" + Start.strCLAUSE + "\" " + "ATTR=\"" + str + "\" />\n");
							}
							if (!Start.strNP.equalsIgnoreCase("")) {
								str = sum.extractSFNP(tree, Start.strNP, sent);
								out.write("<SUMMARY TYPE=\"SFNP\" NP=\"" + Start.strNP + "\" " + "ATTR=\"" + str + "\" />\n");
							}
							
							out.write("</DOCUMENT>");
							out.close();
						}
							exists = true;
							break;					
					}	
				
			}
			
			if(!exists) 
				System.err.println("houston we BIG have a problem");
			
		} catch (UnsupportedEncodingException e) {
			throw new UncheckedIOException(e);
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public StringBuilder treeRepresentation(Node pdt) {
		StringBuilder sb = new StringBuilder (pdt.printTreeRepresentation());
		return sb;
	}
}
