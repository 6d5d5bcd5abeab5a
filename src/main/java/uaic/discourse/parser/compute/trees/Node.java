/*
 * Represents a binary discourse tree in which clause leaves carry a clause id, relation nodes
 * carry a nuclearity type (N_S, S_N or N_N) and two children, and separate flags mark nodes that
 * stand for a sentence, a paragraph or a substitution point. calculateHeads fills heads bottom-up,
 * and calculateVein then reads those heads to fill veins and marks top-down, so heads must be
 * computed first. The resulting lists feed the weighted scores, the text printers, the XML-like
 * serialisation and the Coverage lists. Many walks follow only the right spine to find, replace or
 * count frontier and substitution nodes. The copy constructor shares list fields, the child
 * getters and setters copy nodes, and the static counters Node.ID and Start.ID carry numbering
 * across calls.
 */
package uaic.discourse.parser.compute.trees;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import uaic.discourse.parser.comparator.ComparatorMarker;
import uaic.discourse.parser.initialisation.Clause;
import uaic.discourse.parser.initialisation.DE;
import uaic.discourse.parser.initialisation.Sentence;
import uaic.discourse.parser.initialisation.Word;
import uaic.discourse.parser.start.Coverage;
import uaic.discourse.parser.start.Start;

public class Node implements Serializable,Runnable {
	private static final long serialVersionUID = 1L;

	/**
	 * Static counter read and advanced by setIds; it is never reset in this class, so numbering
	 * continues across printTreeRepresentation calls.
	 */
	static int ID;
	
	/**
	 * Values for the kind field; a node built with the no-argument constructor keeps kind 0, which
	 * equals CLAUSE.
	 */
	public final static int CLAUSE = 0;
	public final static int RELATION = 1;
	/**
	 * Flag values stored in the separate sentence, paragraph and substitution fields; each field
	 * holds 0 until set, and a walk treats a node as a boundary only when the field equals its
	 * constant.
	 */
	public final static int SENTENCE = 2;
	public final static int PARAGRAPH = 3;
	public final static int SUBSTITUTION = 4;
	
	/**
	 * Child positions passed to the private calculateVein to choose between the left and the right
	 * vein rule.
	 */
	public final static String LEFT = "left";
	public final static String RIGHT = "right";
	/**
	 * For N_S, S_N and N_N, the letter before the underscore is the role of the left child and the
	 * one after it the role of the right child, N for nucleus and S for satellite, as the role
	 * choices in the printers, getMuc and computeOffsets show.
	 */
	public final static String N_S = "N_S";
	public final static String S_N = "S_N";
	public final static String N_N = "N_N";
	public final static String _NS = "_NS";
	public final static String _SN = "_SN";
	public final static String _NN = "_NN";
	public final static String NS_ = "NS_";
	public final static String SN_ = "SN_";
	public final static String NN_ = "NN_";

	/**
	 * Shared weights applied by getTotalScoreIntern and getTotalScoreExtern; being static, one
	 * setting affects every node.
	 */
	static public float V_CT = 0;
	static public float CT = 0;
	static public float REF = 0;
	static public float SUB = 0;
	static public float ADJ_EXT = 0;
	static public float ADJ_INT = 0;
	/**
	 * Of the two score sums, only getTotalScoreExtern applies LIMIT.
	 */
	static public float LIMIT = 0;
	static public float LIMIT_MIN = 0;
	static public float LIMIT_MAX = 0;
	static public float V_REF = 0;
	static public boolean COMB = false;
	
	static public ArrayList<String> adjRel = new ArrayList<String>();

	private ArrayList<Node> debugging = new ArrayList<Node>();

	/**
	 * CLAUSE for a leaf and RELATION for a node with two children; the default 0 counts as CLAUSE.
	 */
	private int kind;
	private String clause;
	/**
	 * Relation type such as N_S; it stays null on leaves built with Node(String).
	 */
	private String type;
	private Node left;
	private Node right;
	private int scoreEDT;
	private String paragraphID;
	/**
	 * Equals PARAGRAPH when this node stands for a whole paragraph; the paragraph walks stop at
	 * such nodes.
	 */
	private int paragraph = 0;
	private String sentenceID;
	/**
	 * Equals SENTENCE when this node stands for a sentence; getFrontierS, getSentences, the PDT
	 * counters and the sentence-level substitution walks stop there.
	 */
	private int sentence = 0;
	/**
	 * Equals SUBSTITUTION when this node is a placeholder that substitute replaces; calculateHeads
	 * gives a flagged relation the head SUB.
	 */
	private int substitution = 0;
	/**
	 * Set by setIds, computeID or setNodeId and carried over by the copy constructor, so copies
	 * keep the same id.
	 */
	private String nodeId;
	
	/**
	 * Discourse markers attached by setRelation; the list object is shared with every copy of this
	 * node.
	 */
	private ArrayList<Marker> markers = new ArrayList<Marker>();
	private ArrayList<Relation> relationsList = new ArrayList<Relation>();
	private ArrayList<Relation> EDTrelationList = new ArrayList<Relation>();
	
	/**
	 * Clause ids: head holds the nuclear clauses found by calculateHeads, vein the clauses visible
	 * from this node, and mark the ids that calculateVein carries down and removes from the
	 * inherited vein of a right child under N_S.
	 */
	private ArrayList<String> head = new ArrayList<String>();
	private ArrayList<String> vein = new ArrayList<String>();
	private ArrayList<String> mark = new ArrayList<String>();
	/**
	 * Sentences whose clauses supply leaf text in printTreeLispFormat; only the list on the node
	 * where printing starts is read.
	 */
	private ArrayList<Sentence> sentenceList = new ArrayList<Sentence>();
	private ArrayList<DE> deList = new ArrayList<DE>();
	
	/**
	 * Component scores combined with the static weights; nuclearityScore is carried by copies but
	 * enters neither total.
	 */
	private float centeringScore = 0;
	private float nuclearityScore = 0;
	private float referencesScore = 0;
	private float veinReferencesScore = 0;
	private float substitutionScore = 0;
	private float adjunctionScore = 0;
	private float veinCenteringScore = 0;
	private float limitScore = 0;
	
	/**
	 * Copies the scalar fields and reuses the same child nodes and list objects, so appending to
	 * or clearing a list on the copy also changes it on n; debugging, EDTrelationList and deList
	 * are not taken from n and start empty.
	 */
	public Node(Node n){
		this.kind = n.getKind();
		this.clause = n.getClause();
		this.type = n.getType();
		this.left = n.getLeft();
		this.right = n.getRight();
		this.scoreEDT = n.getScoreEDT();
		this.sentenceID = n.getSentenceID();
		this.sentence = n.getSentence();
		this.substitution = n.getSubstitution();
		this.nodeId = n.getNodeId();
		this.markers = n.getMarkers();
		this.relationsList = n.getRelations();
		this.paragraph = n.getParagraph();
		this.paragraphID = n.getParagraphID();
		this.head = n.getHead();
		this.vein = n.getVein();
		this.mark = n.getMark();
		this.centeringScore = n.getCenteringScore();
		this.referencesScore = n.getReferencesScore();
		this.substitutionScore = n.getSubstitutionScore();
		this.adjunctionScore = n.getAdjunctionScore();
		this.nuclearityScore = n.getNuclearityScore();
		this.veinCenteringScore = n.getVeinCenteringScore();
		this.veinReferencesScore = n.getVeinReferencesScore();
		this.sentenceList = n.getSentenceList();
		this.limitScore = n.getLimitScore();
	}
	
	public ArrayList<Sentence> getSentenceList() {
		return sentenceList;
	}

	public void setSentenceList(ArrayList<Sentence> sentenceList) {
		this.sentenceList = sentenceList;
	}

	public ArrayList<String> getMark() {
		return mark;
	}

	public void setMark(ArrayList<String> mark) {
		this.mark = mark;
	}

	public float getAdjunctionScore() {
		return adjunctionScore;
	}

	public void setAdjunctionScore(float adjunctionScore) {
		this.adjunctionScore = adjunctionScore;
	}

	public int getSubstitution() {
		return substitution;
	}

	public void setSubstitution(int substitution) {
		this.substitution = substitution;
	}

	public float getVeinCenteringScore() {
		return veinCenteringScore;
	}

	public void setVeinCenteringScore(float veinCenteringScore) {
		this.veinCenteringScore = veinCenteringScore;
	}

	/**
	 * Weighted sum that uses ADJ_INT for adjunction and leaves out limitScore. Example: with CT=1,
	 * REF=0.5 and all other weights 0, a centeringScore of 2 and a referencesScore of 4 give 2 + 2
	 * = 4.
	 */
	public float getTotalScoreIntern(){
		return Node.CT*centeringScore + Node.REF*referencesScore + Node.SUB*substitutionScore + Node.ADJ_INT*adjunctionScore + Node.V_CT*veinCenteringScore + Node.V_REF*veinReferencesScore;
	}
	
	/**
	 * Same sum as getTotalScoreIntern, except that ADJ_EXT replaces ADJ_INT and LIMIT*limitScore
	 * is added.
	 */
	public float getTotalScoreExtern(){
		return Node.CT*centeringScore + Node.REF*referencesScore + Node.SUB*substitutionScore + Node.ADJ_EXT*adjunctionScore + Node.V_CT*veinCenteringScore + Node.LIMIT*limitScore + Node.V_REF*veinReferencesScore;
	}
	
	public float getCenteringScore() {
		return centeringScore;
	}

	public void setCenteringScore(float centeringScore) {
		this.centeringScore = centeringScore;
	}

	public float getNuclearityScore() {
		return nuclearityScore;
	}

	public void setNuclearityScore(float nuclearityScore) {
		this.nuclearityScore = nuclearityScore;
	}

	public float getReferencesScore() {
		return referencesScore;
	}

	public void setReferencesScore(float referencesScore) {
		this.referencesScore = referencesScore;
	}

	public float getSubstitutionScore() {
		return substitutionScore;
	}

	public void setSubstitutionScore(float substitutionScore) {
		this.substitutionScore = substitutionScore;
	}

	public ArrayList<String> getHead() {
		return head;
	}

	public void setHead(ArrayList<String> head) {
		this.head = head;
	}

	public ArrayList<String> getVein() {
		return vein;
	}

	public void setVein(ArrayList<String> vein) {
		this.vein = vein;
	}
	
	private void addHead(String h){
		this.head.add(h);
	}
	
	public void clearHead(){
		this.head.clear();
	}
	
	/**
	 * Appends rather than replaces, so callers clear the head list first.
	 */
	private void setHead(String h){
		this.head.add(h);
	}

	/**
	 * Counts 2 for each N_N relation and 1 for every other relation, with leaves counting 0.
	 * Example: N_S(N_N(c1, c2), c3) gives 1 + 2 = 3.
	 */
	public int calculateNuclearityScore(){
		int nr = 0;
		if(kind!=Node.CLAUSE){
			int st= calculateNuclearityScore(this.left);
			int dr = calculateNuclearityScore(this.right);
			if(type.equalsIgnoreCase(Node.N_N)){
				nr = nr + 2 + st + dr;
			}else{
				nr = nr + 1 + st + dr;
			}
		}
		return nr;
	}
	
	/**
	 * Same count for a given subtree, reading children through their copying getters.
	 */
	private int calculateNuclearityScore(Node n){
		int nr = 0;
		if(n.getKind()!=Node.CLAUSE){
			int st= calculateNuclearityScore(n.getLeft());
			int dr = calculateNuclearityScore(n.getRight());
			if(n.getType().equalsIgnoreCase(Node.N_N)){
				nr = nr + 2 + st + dr;
			}else{
				nr = nr + 1 + st + dr;
			}
		}
		return nr;
	}
	
	/**
	 * Computes heads recursively: a leaf's head is its own clause id, a relation flagged as
	 * substitution gets SUB, N_N joins the left and right heads, N_S takes the left heads, and S_N
	 * or any other type takes the right heads. Example: N_S(c1, N_N(c2, c3)) gives c1 at the root
	 * and c2 c3 at the inner node.
	 */
	public Node calculateHeads(){	
		if(this.kind == Node.CLAUSE){
			// The copy shares its head list with this node, so clearing and refilling that list
			// writes the head into this node too; this is how heads reach the stored tree that
			// calculateVein later reads.
			Node n = new Node(this);
			n.clearHead();
			n.setHead(this.clause);
			return n;
		}else{
			if(this.substitution == Node.SUBSTITUTION){
				Node n = new Node(this);
				n.clearHead();
				n.setHead("SUB");
				return n;
			}else{
				Node n = new Node(this);
				// Children are processed first because the parent head is built from theirs; their
				// results are only read, not attached, so n keeps the original child links.
				Node left = new Node(this.left.calculateHeads());
				Node right = new Node(this.right.calculateHeads());
				n.clearHead();
				if(type.equalsIgnoreCase(Node.N_N)){
					for(String h : left.getHead()){
						n.addHead(h);
					}
					for(String h : right.getHead()){
						n.addHead(h);
					}
					return n;
				}else{
					if(type.equalsIgnoreCase(Node.N_S)){
						for(String h : left.getHead()){
							n.addHead(h);
						}
						return n;
					}else{
						for(String h : right.getHead()){
							n.addHead(h);
						}
						return n;
					}
				}
			}
		}
	}
	
	/**
	 * Depth-first search for the leaf whose id matches clauseID, ignoring case; returns that
	 * leaf's own vein list, or an empty list when no leaf matches.
	 */
	public ArrayList<String> getClauseVein(String clauseID){
		ArrayList<String> ret = new ArrayList<String>();
		if(kind == Node.CLAUSE){
			if(this.clause.equalsIgnoreCase(clauseID)){
				return this.vein;
			}
		}else{
			ArrayList<String> left = new ArrayList<String>();
			ArrayList<String> right = new ArrayList<String>();
			left = getClauseVein(this.left,clauseID);
			right = getClauseVein(this.right,clauseID);
			// A non-empty left result wins, and a match whose vein is empty looks the same as no
			// match.
			if(left.size()>0){
				ret = left;
			}else{
				if(right.size()>0){
					ret = right;
				}
			}
		}
		return ret;
	}
	
	private ArrayList<String> getClauseVein(Node n,String clauseID){
		ArrayList<String> ret = new ArrayList<String>();
		if(n.getKind() == Node.CLAUSE){
			if(n.getClause().equalsIgnoreCase(clauseID)){
				return n.getVein();
			}
		}else{
			ArrayList<String> left = new ArrayList<String>();
			ArrayList<String> right = new ArrayList<String>();
			left = getClauseVein(n.getLeft(),clauseID);
			right = getClauseVein(n.getRight(),clauseID);
			if(left.size()>0){
				ret = left;
			}else{
				if(right.size()>0){
					ret = right;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Prints an indented bracket form: a Root line with the span from the first to the last leaf
	 * id, then each child labelled Nucleus or "Sattelite" according to the parent's type; a tree
	 * of a single leaf prints as one leaf line labelled root.
	 */
	public String printTreeLispFormat(){
		String ret = "";
		int level = 1;
		ArrayList<String> frontier = getOrderedFrontierList(this);
		String type = "Root";
		String left = "";
		String right = "";
		if(this.kind == Node.CLAUSE){
			ret = ret + printTreeLispFormat(this,"root",level);
		}else{
			if(this.type.equalsIgnoreCase(Node.N_N) || this.type.equalsIgnoreCase(Node.N_S)){
				left = "Nucleus";
			}else{
				left = "Sattelite";
			}
			if(this.type.equalsIgnoreCase(Node.N_N) || this.type.equalsIgnoreCase(Node.S_N)){
				right = "Nucleus";
			}else{
				right = "Sattelite";
			}
			ret = ret + "( " + type + " (" + frontier.get(0) + " " + frontier.get(frontier.size()-1) + " )" + "\n";
			ret = ret + printTreeLispFormat(this.left,left,level);
			ret = ret + printTreeLispFormat(this.right,right,level);
			ret = ret + ")" + "\n";
		}
		return ret;
	}

	/**
	 * Each level adds two spaces; leaves show their id, text and vein, and relations show their
	 * span and recurse one level deeper.
	 */
	private String printTreeLispFormat(Node n,String type,int level){
		String ret = "";
		String sp = "";
		for(int i=0;i<level;i++){
			sp = sp + "  ";
		}
		if(n.getKind() == Node.CLAUSE){
			ret = ret + sp + "( " + type + " (leaf: " + n.getClause() + ") (text: " + getClauseText(n.getClause()) + ") (vein: " + n.getVein() + ") )" + "\n";
		}else{
			ArrayList<String> frontier = getOrderedFrontierList(n);
			String left = "";
			String right = "";
			if(n.getType().equalsIgnoreCase(Node.N_N) || n.getType().equalsIgnoreCase(Node.N_S)){
				left = "Nucleus";
			}else{
				left = "Sattelite";
			}
			if(n.getType().equalsIgnoreCase(Node.N_N) || n.getType().equalsIgnoreCase(Node.S_N)){
				right = "Nucleus";
			}else{
				right = "Sattelite";
			}
			ret = ret + sp + "( " + type + " (span: " + frontier.get(0) + " " + frontier.get(frontier.size()-1) + ")" + "\n";
			level++;
			ret = ret + printTreeLispFormat(n.getLeft(),left,level);
			ret = ret + printTreeLispFormat(n.getRight(),right,level);
			ret = ret + sp + ")" + "\n";
		}
		return ret;
	}
	
	/**
	 * Joins the words of the clause with this id, each followed by a space, searching every
	 * sentence; the break leaves only the clause loop, so an id found in several sentences appends
	 * every match.
	 */
	private String getClauseText(String id){
		String ret = "";
		for(Sentence s : sentenceList){
			for(Clause c : s.getClauses()){
				if(c.getId().equalsIgnoreCase(id)){
					for(Word w : c.getWords()){
						ret = ret + w.getTEXT() + " ";
					}
					break;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Prints heads in post-order, children before the root line, and the root line has no trailing
	 * newline; every leaf must already hold at least one head because get(0) is read, so
	 * calculateHeads must run first.
	 */
	public String printHeads(){
		String toRet = "";
		if(this.kind!=Node.CLAUSE){
			String ret = "";
			ret = ret + type + "= ";
			for(String s : head){
				ret = ret + s + " ";
			}
			ret = ret + "" ;
			String left = Heads(this.left);
			String right = Heads(this.right);
			toRet = left + right + "root: " + ret;
		}else{
			toRet = clause + "= " + head.get(0) + "\n";
		}
		return toRet;
	}
	
	/**
	 * Post-order like printHeads, but every line here ends with a newline.
	 */
	private String Heads(Node n){
		if(n.getKind()==Node.CLAUSE){
			String ret = "";
			ret = ret + n.getClause() + "= " + n.getHead().get(0) + "\n";
			return ret;
		}else{
			String toRet = "";
			String ret = "";
			ret = ret + n.getType() + "= ";
			for(String s : n.getHead()){
				ret = ret + s + " ";
			}
			String left = Heads(n.getLeft());
			String right = Heads(n.getRight());
			toRet = left + right + ret+"\n";
			return toRet;
		}
	}
	
	/**
	 * Leaf ids from left to right; the first and last entries give the span that the printers show
	 * for a relation.
	 */
	public ArrayList<String> getOrderedFrontierList(Node n){
		ArrayList<String> orderedList = new ArrayList<String>();
		if(n.getKind()==Node.CLAUSE){
			orderedList.add(n.getClause());
			return orderedList;
		}else{
			ArrayList<String> left = new ArrayList<String>();
			ArrayList<String> right = new ArrayList<String>();
			left = getOrderedFrontierList(n.getLeft());
			right = getOrderedFrontierList(n.getRight());
			for(String c : left){
				orderedList.add(c);
			}
			for(String c : right){
				orderedList.add(c);
			}
			return orderedList;
		}
	}
	
	/**
	 * Builds one Vein per leaf, left to right, copying the leaf's vein ids one by one and passing
	 * its mark list on.
	 */
	public ArrayList<Vein> getOrderedFrontierVein(Node n){
		ArrayList<Vein> orderedList = new ArrayList<Vein>();
		if(n.getKind()==Node.CLAUSE){
			Vein vein = new Vein();
			vein.setId(n.getClause());
			for(String v:n.getVein()){
				vein.addVein(v);
			}
			vein.setMarkIDs(n.getMark());
			orderedList.add(vein);
			return orderedList;
		}else{
			ArrayList<Vein> left = new ArrayList<Vein>();
			ArrayList<Vein> right = new ArrayList<Vein>();
			left = getOrderedFrontierVein(n.getLeft());
			right = getOrderedFrontierVein(n.getRight());
			for(Vein v : left){
				orderedList.add(v);
			}
			for(Vein v : right){
				orderedList.add(v);
			}
			return orderedList;
		}
	}
	
	/**
	 * Keeps the entries of root that also occur in vein, in root's order, so entries not in root
	 * are dropped. Example: root [c1, c2, c3] and vein [c3, SUB, c1] give [c1, c3].
	 */
	private ArrayList<String> orderVein(ArrayList<String> root,ArrayList<String> vein){
		ArrayList<String> orderedList = new ArrayList<String>();
		for(String s : root){
			if(vein.contains(s)){
				orderedList.add(s);
			}
		}
		return orderedList;
	}
	
	/**
	 * Returns a new tree with veins and marks filled top-down: the root's vein is its head, and
	 * each child gets its vein from the parent's type and vein. Heads must already be set, and
	 * callers must use the returned tree, because the stored nodes keep their old veins.
	 */
	public Node calculateVein(){
		Node newNode = new Node(this);
		newNode.setVein(newNode.getHead());
		// The leaf order of the whole tree is used at every level to sort and filter veins and
		// marks.
		ArrayList<String> orderedList = getOrderedFrontierList(newNode);
		if(this.kind!=Node.CLAUSE){
			// The left child's head is passed to both children, but only the right child of an S_N
			// uses it.
			ArrayList<String> h = this.getLeft().getHead();
			newNode.setLeft(calculateVein(newNode.getLeft(),newNode.getType(),Node.LEFT,h,newNode.getVein(),orderedList,newNode.getMark()));
			newNode.setRight(calculateVein(newNode.getRight(),newNode.getType(),Node.RIGHT,h,newNode.getVein(),orderedList,newNode.getMark()));
		}
		return newNode;
	}
	
	/**
	 * Vein rules by position and parent type, with V the parent vein, M the parent mark and H the
	 * left sibling's head. For a right child, S_N gives H + V with mark H + M, N_N gives V with
	 * mark M, and N_S gives its own head + (V minus M) with an empty mark. For a left child, N_N
	 * or N_S gives V with mark M, and S_N gives its own head + V with mark M. Any other type
	 * leaves both empty.
	 */
	private Node calculateVein(Node n,String type,String position,ArrayList<String> head,ArrayList<String> vein,ArrayList<String> orderedList,ArrayList<String> mark){
		Node newNode = new Node(n);
		ArrayList<String> nodeVein = new ArrayList<String>();
		ArrayList<String> nodeMark = new ArrayList<String>();
		if(position.equalsIgnoreCase(Node.RIGHT)){
			if(type.equalsIgnoreCase(Node.S_N) || type.equalsIgnoreCase(Node.N_N)){
				// Example: S_N(c1, c2) has root vein [c2], so the right leaf c2 gets vein [c1, c2]
				// and mark [c1].
				if(type.equalsIgnoreCase(Node.S_N)){
					for(String s : head){
						nodeVein.add(s);
						nodeMark.add(s);
					}
					for(String s : vein){
						nodeVein.add(s);
					}
					for(String s : mark){
						if(!nodeMark.contains(s))
							nodeMark.add(s);
					}
				}else{
					for(String s : vein){
						nodeVein.add(s);
					}
					for(String s : mark){
						if(!nodeMark.contains(s))
							nodeMark.add(s);
					}
				}
			}else{
				// Example: N_S(c1, c2) has root vein [c1], so the right leaf c2 gets [c2] plus
				// [c1] minus an empty mark, which is ordered as [c1, c2].
				if(type.equalsIgnoreCase(Node.N_S)){
					for(String s : newNode.getHead()){
						nodeVein.add(s);
					}
					ArrayList<String> simpl = simpl(vein,mark);
					for( String s : simpl){
						nodeVein.add(s);
					}
				}
			}
		}else{
			if(position.equalsIgnoreCase(Node.LEFT)){
				if(type.equalsIgnoreCase(Node.N_N) || type.equalsIgnoreCase(Node.N_S)){
					for(String s : vein){
						nodeVein.add(s);
					}
					for(String s : mark){
						if(!nodeMark.contains(s))
							nodeMark.add(s);
					}
				}else{
					// Example: in S_N(c1, c2), the left leaf c1 gets [c1] plus the root vein [c2].
					if(type.equalsIgnoreCase(Node.S_N)){
						for(String s : newNode.getHead()){
							nodeVein.add(s);
						}
						for(String s : vein){
							nodeVein.add(s);
						}
						for(String s : mark){
							if(!nodeMark.contains(s))
								nodeMark.add(s);
						}
					}
				}
			}
		}
		// Sorting by the tree's leaf order also drops any entry that is not a leaf id, such as
		// SUB, and each id appears at most once as long as leaf ids are distinct.
		newNode.setMark(orderVein(orderedList,nodeMark));
		newNode.setVein(orderVein(orderedList,nodeVein));
		// Leaves stop here; relations recurse with this node's new vein and mark and with its left
		// child's head.
		if(n.getKind()==Node.CLAUSE){
			return newNode;
		}else{
			ArrayList<String> h = n.getLeft().getHead();
			newNode.setLeft(calculateVein(newNode.getLeft(),newNode.getType(),Node.LEFT,h,newNode.getVein(),orderedList,newNode.getMark()));
			newNode.setRight(calculateVein(newNode.getRight(),newNode.getType(),Node.RIGHT,h,newNode.getVein(),orderedList,newNode.getMark()));
			return newNode;	
		}
	}
	
	/**
	 * Prints the root line first and then every other node in preorder, adding a MARK section only
	 * when the mark list is not empty.
	 */
	public String printVeins(){
		String toRet = "";
		if(this.kind==Node.CLAUSE){
			toRet = clause + "= ";
			for(String s : vein){
				toRet = toRet + s + " ";
			}
			if(this.mark.size()!=0){
				toRet = toRet + "MARK= ";
				for(String s : mark){
					toRet = toRet + s + " ";
				}
			}
			toRet = toRet + "\n";
		}else{
			String ret = "";
			ret = ret + type + "= ";
			for(String s : vein){
				ret = ret + s + " ";
			}
			if(this.mark.size()!=0){
				ret = ret + "MARK= ";
				for(String s : mark){
					ret = ret + s + " ";
				}
			}
			ret = ret + "\n";
			String left = Veins(this.left);
			String right = Veins(this.right);
			toRet = "root: " + ret + left + right;
		}
		return toRet;
	}
	
	private String Veins(Node n){
		if(n.getKind()==Node.CLAUSE){
			String ret = "";
			ret = ret + n.getClause() + "= ";
			for(String s : n.getVein()){
				ret = ret + s + " ";
			}
			if(n.getMark().size()!=0){
				ret = ret + "MARK= ";
				for(String s : n.getMark()){
					ret = ret + s + " ";
				}
			}
			ret = ret + "\n";
			return ret;
		}else{
			String toRet = "";
			String ret = "";
			ret = ret + n.getType() + "= ";
			for(String s : n.getVein()){
				ret = ret + s + " ";
			}
			if(n.getMark().size()!=0){
				ret = ret + "MARK= ";
				for(String s : n.getMark()){
					ret = ret + s + " ";
				}
			}
			ret = ret + "\n";
			String left = Veins(n.getLeft());
			String right = Veins(n.getRight());
			toRet = ret + left + right;
			return toRet;
		}
	}
	
	/**
	 * Prints only the leaves, left to right, in the same line format as printVeins.
	 */
	public String printClausesVeins(){
		String toRet = "";
		if(this.kind==Node.CLAUSE){
			toRet = clause + "= ";
			for(String s : vein){
				toRet = toRet + s + " ";
			}
			if(this.mark.size()!=0){
				toRet = toRet + "MARK= ";
				for(String s : mark){
					toRet = toRet + s + " ";
				}
			}
			toRet = toRet + "\n";
		}else{
			String left = clauseVeins(this.left);
			String right = clauseVeins(this.right);
			toRet = left + right;
		}
		return toRet;
	}
	
	private String clauseVeins(Node n){
		if(n.getKind()==Node.CLAUSE){
			String ret = "";
			ret = ret + n.getClause() + "= ";
			for(String s : n.getVein()){
				ret = ret + s + " ";
			}
			if(n.getMark().size()!=0){
				ret = ret + "MARK= ";
				for(String s : n.getMark()){
					ret = ret + s + " ";
				}
			}
			ret = ret + "\n";
			return ret;
		}else{
			String toRet = "";
			String left = clauseVeins(n.getLeft());
			String right = clauseVeins(n.getRight());
			toRet = left + right;
			return toRet;
		}
	}
	
	/**
	 * Returns vein without null entries and without any id that matches a mark, ignoring case.
	 * Example: vein [c1, c2, c3] and mark [C2] give [c1, c3].
	 */
	public ArrayList<String> simpl(ArrayList<String> vein,ArrayList<String> mark){
		ArrayList<String> ret = new ArrayList<String>();
	    for(String v:vein){
	    	if(v!=null){
               boolean b = false;
               for(String m:mark){
               	    if(v.equalsIgnoreCase(m)){
                 	   b = true;
                 	   break;
              	   }
               }
               if(!b){
             	  ret.add(v);
               }   
	    	}	    
       }		 
		return ret;
	}

	public ArrayList<Relation> getEDTrelationList() {
		return EDTrelationList;
	}

	public void setEDTrelationList(ArrayList<Relation> eDTrelationList) {
		EDTrelationList = eDTrelationList;
	}

    public void setRelations(ArrayList<Relation> relList){
    	this.relationsList = relList;
    }
    
    public ArrayList<Relation> getRelations(){
    	return this.relationsList;
    }
	
	public void addMarker(Marker m){
		markers.add(m);
	}
	
	public ArrayList<Marker> getMarkers(){
		return this.markers;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	private void clearM(){
		this.markers.clear();
	}
	
	/**
	 * Returns a copied tree with empty marker lists; because each copy shares its marker list with
	 * the node it came from, the original tree's markers are cleared as well.
	 */
	public Node clearMarkers(Node n){
		Node newNode = new Node(n);
		newNode.clearM();
		if(newNode.getKind()!=Node.CLAUSE){
			newNode.setLeft(clearMarkers(newNode.getLeft()));
			newNode.setRight(clearMarkers(newNode.getRight()));
		}
		return newNode;
	}
	
	public int getSentence() {
		return sentence;
	}

	public void setParagraph(int paragraph) {
		this.paragraph = paragraph;
	}
	
	public int getParagraph() {
		return paragraph;
	}

	public void setSentence(int sentence) {
		this.sentence = sentence;
	}
	
	public String getSentenceID() {
		return sentenceID;
	}

	public void setSentenceID(String eDTid) {
		this.sentenceID = eDTid;
	}

	public String getParagraphID() {
		return paragraphID;
	}

	public void setParagraphID(String pDTid) {
		this.paragraphID = pDTid;
	}

	public Node() {
		 
	}
	
	/**
	 * Same left-to-right leaf walk as getOrderedFrontierList; setRelation and canBeSet compare its
	 * result with a relation's ids.
	 */
	public ArrayList<String> getFrontier(Node n){
		if(n.getKind()==Node.CLAUSE){
			String cl = n.getClause();
			ArrayList<String> a = new ArrayList<String>();
			a.add(cl);
			return a;
		}else{
			ArrayList<String> frontier = new ArrayList<String>();
			ArrayList<String> left = getFrontier(n.getLeft());
			ArrayList<String> right = getFrontier(n.getRight());
			for(String s : left){
				frontier.add(s);
			}
			for(String s : right){
				frontier.add(s);
			}
			return frontier;
		}
	}
	
	/**
	 * Collects sentence ids left to right, stopping at the first sentence-flagged node on each
	 * path; every path must meet such a node before a leaf, because leaves have no children to
	 * descend into.
	 */
	public ArrayList<String> getFrontierS(Node n){
		if(n.getSentence()==Node.SENTENCE){
			String cl = n.getSentenceID();
			ArrayList<String> a = new ArrayList<String>();
			a.add(cl);
			return a;
		}else{
			ArrayList<String> frontier = new ArrayList<String>();
			ArrayList<String> left = getFrontierS(n.getLeft());
			ArrayList<String> right = getFrontierS(n.getRight());
			for(String s : left){
				frontier.add(s);
			}
			for(String s : right){
				frontier.add(s);
			}
			return frontier;
		}
	}
	
	/**
	 * Same walk as getFrontierS, but returns the sentence-flagged nodes as reached instead of
	 * their ids.
	 */
	public ArrayList<Node> getSentences(Node n){
		if(n.getSentence()==Node.SENTENCE){
			ArrayList<Node> a = new ArrayList<Node>();
			a.add(n);
			return a;
		}else{
			ArrayList<Node> frontier = new ArrayList<Node>();
			ArrayList<Node> left = getSentences(n.getLeft());
			ArrayList<Node> right = getSentences(n.getRight());
			for(Node s : left){
				frontier.add(s);
			}
			for(Node s : right){
				frontier.add(s);
			}
			return frontier;
		}
	}
	
	public int getScoreEDT() {
		return scoreEDT;
	}

	public void setScoreEDT(int scoreEDT) {
		this.scoreEDT = scoreEDT;
	}

	public int getKind() {
		return kind;
	}

	// afiseaza primul element din arbore
	public String printRoot() {
		// The sentence flag takes precedence, so a sentence node shows its sentence id even if it
		// is also a leaf; otherwise a leaf shows its clause id and a relation its type.
		String ret = "";
		if (sentence == SENTENCE)
			ret = sentenceID;
		else if (kind == CLAUSE) {
			ret = clause;
		} else {
			ret = type;
		}
		return ret;
	}

	// cauta recursiv sa puna relatia r in nodul corespunzator din arbore
	public void setRelation(Relation r) {
		// Leaves are skipped. At a relation whose left and right leaf lists equal the relation's
		// ids and whose type matches ignoring case, the marker is attached and the search below
		// stops; otherwise both stored children are searched, so the marker goes onto the tree
		// itself.
		if (kind == CLAUSE) {
		} else {
			ArrayList<String> leftFront = getFrontier(left);
			ArrayList<String> rightFront = getFrontier(right);
			if (r.getRightID().equals(rightFront) && r.getLeftID().equals(leftFront)
					&& (type.equalsIgnoreCase(r.getType()))) {
				addMarker(r.getMarker());
			} else {
				left.setRelation(r);
				right.setRelation(r);
			}
		}
	}

	/**
	 * Applies the same match test as setRelation to n and its subtree and reports whether any
	 * relation node would take r; nothing is changed.
	 */
	public boolean canBeSet(Node n, Relation r) {
		if (n.getKind() == CLAUSE)
			return false;
		else {
			ArrayList<String> leftFront = getFrontier(n.getLeft());
			ArrayList<String> rightFront = getFrontier(n.getRight());
			if (r.getRightID().equals(rightFront) && r.getLeftID().equals(leftFront)
					&& (n.getType().equalsIgnoreCase(r.getType()))) {
				return true;
			}
			boolean ret = this.canBeSet(n.getLeft(), r) || this.canBeSet(n.getRight(), r);
			return ret;
		}
	}

	/**
	 * Leaf constructor: only kind and the clause id are set, so type stays null.
	 */
	Node(String c) {
		kind = CLAUSE;
		this.clause = c;
	}

	// apelat cand are doi copii
	Node(String type, Node left, Node right) {
		// Stores the given children directly, without the copy that setLeft and setRight make.
		kind = RELATION;
		this.type = type;
		this.left = left;
		this.right = right;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getClause() {
		return clause;
	}

	/**
	 * Stores a copy, so later changes to the scalar fields of the caller's node do not reach the
	 * tree; list fields are still shared.
	 */
	public void setLeft(Node n) {
		this.left = new Node(n);
	}

	public void setRight(Node n) {
		this.right = new Node(n);
	}

	/**
	 * A non-null result is a fresh copy, so edits to its scalar fields reach the tree only if
	 * written back with setLeft or setRight.
	 */
	public Node getLeft() {
		if (left != null) {
			return new Node(left);
		} else
			return null;
	}

	public Node getRight() {
		if (left != null) {
			return new Node(right);
		} else
			return null;
	}

	public void setKind(int k) {
		kind = k;
	}

	/**
	 * Prints in preorder: each relation's markers, sorted in place with ComparatorMarker, then its
	 * type, then both subtrees; leaves print as :id:.
	 */
	public String printMarkersTree() {

		if (kind == CLAUSE) {
			return ":" + clause + ":";
		} else {
			String str = "";
			Collections.sort(markers, new ComparatorMarker());
			for (Marker m : markers) {
				str = str + m.getTEXT() + " ";
			}
			return " " + str + " " + type + " " + left.printMarkersTree() + right.printMarkersTree();
		}

	}

	/**
	 * Preorder of relation types, with leaves printed as :id:.
	 */
	public String printClauseTree() {
		if (kind == CLAUSE) {
			return ":" + clause + ":";
		} else {
			return " " + type + " " + left.printClauseTree() + right.printClauseTree();
		}
	}

	/**
	 * Stops at sentence-flagged nodes, printing :SUB: for a substitution placeholder and :id:
	 * otherwise.
	 */
	public String printSentenceTree() {
		if (sentence == SENTENCE) {
			if(substitution == SUBSTITUTION)
				return ":SUB:";
			else	
			return ":" + sentenceID + ":";
		} else {
			return " " + type + " " + left.printSentenceTree() + right.printSentenceTree();
		}
	}

	/**
	 * Stops at paragraph-flagged nodes and prints their id.
	 */
	public String printParagraphTree() {
		if (paragraph == PARAGRAPH) {
			return ":" + paragraphID + ":";
		} else {
			return " " + type + " " + left.printParagraphTree() + right.printParagraphTree();
		}
	}

	/**
	 * Counts the leaves reached only through nuclei: both sides of N_N, the left side of N_S and
	 * the right side of any other type. Example: N_S(N_N(c1, c2), c3) gives 2.
	 */
	public int nrVeinEDT() {
		int nr = 0;
		if (kind == CLAUSE) {
			nr = 1;
			return nr;
		} else if (this.type.equalsIgnoreCase(N_N)) {
			nr = nr + left.nrVeinEDT() + right.nrVeinEDT();
		} else {
			if (this.type.equalsIgnoreCase(N_S)) {
				nr = nr + left.nrVeinEDT();
			} else {
				nr = right.nrVeinEDT();
			}
		}
		return nr;
	}

	/**
	 * Same count, with sentence-flagged nodes as the units.
	 */
	public int nrVeinPDT() {
		int nr = 0;
		if (sentence == SENTENCE) {
			nr = 1;
			return nr;
		} else if (this.type.equalsIgnoreCase(N_N)) {
			nr = nr + left.nrVeinPDT() + right.nrVeinPDT();
		} else {
			if (this.type.equalsIgnoreCase(N_S)) {
				nr = nr + left.nrVeinPDT();
			} else {
				nr = right.nrVeinPDT();
			}
		}
		return nr;
	}

	/**
	 * Leaves count 1; N_N adds 2 and N_S or S_N adds 1 on top of both subtrees, while any other
	 * type makes the subtree count 0. Example: N_S(c1, c2) gives 1 + 1 + 1 = 3.
	 */
	public int nrNucEDT() {
		int nr = 0;
		if (kind == CLAUSE) {
			nr = 1;
			return nr;
		} else if (this.type.equalsIgnoreCase(N_N)) {
			nr = nr + 2 + left.nrNucEDT() + right.nrNucEDT();
		} else {
			if (this.type.equalsIgnoreCase(N_S) || this.type.equalsIgnoreCase(S_N)) {
				nr = nr + 1 + left.nrNucEDT() + right.nrNucEDT();
			}
		}
		return nr;
	}

	/**
	 * Same as nrNucEDT at sentence level, except that sentence nodes count 0.
	 */
	public int nrNucPDT() {
		int nr = 0;
		if (sentence == SENTENCE) {
			nr = 0;
			return nr;
		} else if (this.type.equalsIgnoreCase(N_N)) {
			nr = nr + 2 + left.nrNucPDT() + right.nrNucPDT();
		} else {
			if (this.type.equalsIgnoreCase(N_S) || this.type.equalsIgnoreCase(S_N)) {
				nr = nr + 1 + left.nrNucPDT() + right.nrNucPDT();
			}
		}
		return nr;
	}

	/**
	 * Length of the right spine, counting the final leaf. Example: N_S(c1, S_N(c2, c3)) gives 3.
	 */
	public int nrRightEDT() {
		int nr = 0;
		if (kind == CLAUSE) {
			nr = 1;
			return nr;
		} else {
			nr = 1 + right.nrRightEDT();
			return nr;
		}
	}

	/**
	 * Mirror of nrRightEDT along the left spine.
	 */
	public int nrLeftEDT() {
		int nr = 0;
		if (kind == CLAUSE) {
			nr = 1;
			return nr;
		} else {
			nr = 1 + left.nrLeftEDT();
			return nr;
		}
	}

	/**
	 * Right spine length ending at the first sentence-flagged node, which counts 1.
	 */
	public int nrRightPDT() {
		int nr = 0;
		if (sentence == SENTENCE) {
			nr = 1;
			return nr;
		} else {
			nr = 1 + right.nrRightPDT();
			return nr;
		}
	}

	public int nrLeftPDT() {
		int nr = 0;
		if (sentence == SENTENCE) {
			nr = 1;
			return nr;
		} else {
			nr = 1 + left.nrLeftPDT();
			return nr;
		}
	}

	/**
	 * Space-separated sentence ids reached through nuclei, choosing sides as nrVeinPDT does.
	 * Example: N_N(s1, N_S(s2, s3)) gives s1 s2.
	 */
	public String extractPDTVein() {
		if (sentence == SENTENCE) {
			return sentenceID;
		} else {
			if (this.type.equalsIgnoreCase(N_N)) {
				return left.extractPDTVein() + " " + right.extractPDTVein();
			} else {
				if (this.type.equalsIgnoreCase(N_S)) {
					return left.extractPDTVein();
				} else {
					return right.extractPDTVein();
				}
			}
		}
	}

	// id-ul frontierei stangi cea mai mare
	public int getLeftFrontierMax(Node n) {
		// Returns, over all leaves, the largest count of right steps minus left steps on the path
		// from n. Example: N_S(c1, N_S(c2, c3)) gives max(0 - 1, 1 + 1) = 2.
		if (n.getKind() == CLAUSE) {
			return 0;
		} else {
			int left = getLeftFrontierMax(n.getLeft()) - 1;
			int right = getLeftFrontierMax(n.getRight()) + 1;
			return Math.max(left, right);
		}
	}

	/**
	 * Mirror of getLeftFrontierMax: left steps minus right steps, maximised over the leaves.
	 */
	public int getRightFrontierMax(Node n) {
		if (n.getKind() == CLAUSE) {
			return 0;
		} else {
			int left = getRightFrontierMax(n.getLeft()) + 1;
			int right = getRightFrontierMax(n.getRight()) - 1;
			return Math.max(left, right);
		}
	}

	/**
	 * Returns the node i steps down the right spine: 0 gives this node, 1 its stored right child,
	 * and 2 or more a copy. Example: i = 3 gives right.right.right.
	 */
	public Node getFrontiera(int i) {
		if (i == 0) {
			return this;
		}
		if (i == 1) {
			return this.right;
		} else {
			Node ret = new Node(recGetFrontiera(this.getRight(), i));
			return ret;
		}
	}

	/**
	 * Walks right, lowering i at each step, until i is 2, and then returns a copy of n's right
	 * child; i must be at least 2 and the spine deep enough.
	 */
	public Node recGetFrontiera(Node n, int i) {
		if (i == 2) {
			return new Node(n.getRight());
		} else {
			return recGetFrontiera(n.getRight(), i - 1);
		}
	}

	/**
	 * Returns a copy pruned at sentence level: every sentence-flagged node becomes a bare node
	 * that keeps only the sentence flag, sentence id and type, and its clauses are dropped.
	 * Relations above are copied with pruned children, and every path must reach a
	 * sentence-flagged node.
	 */
	public Node removeClauses(Node n) {
		if (n.getSentence() == Node.SENTENCE) {
			// The bare node keeps the default kind 0, which equals CLAUSE, so kind-based walks on
			// the pruned tree treat it as a leaf with a null clause id.
			Node newNode = new Node();
			newNode.setSentence(Node.SENTENCE);
			newNode.setSentenceID(n.getSentenceID());
			newNode.setType(n.getType());
			return newNode;
		}else{
			Node newNode = new Node(n);
			newNode.setRight(removeClauses(n.getRight()));
			newNode.setLeft(removeClauses(n.getLeft()));
			return newNode;
		}
	}
	
	/**
	 * Replaces the node i steps down the right spine with n, rebuilding the nodes in between as
	 * copies, and returns this node changed in place; i must be at least 1, and at i = 1 n is
	 * stored without copying.
	 */
	public Node setFrontiera(Node n, int i) {
		if (i == 1) {
			this.right = n;
			return this;
		} else {
			this.right = recSetFrontieraNoua(this.right, n, i - 1);
			return this;
		}
	}

	/**
	 * With i at 1, set is the parent of the target and its right child is swapped; otherwise a
	 * copy of set gets the rebuilt lower part as its right child.
	 */
	private Node recSetFrontieraNoua(Node set, Node toSet, int i) {
		if (i == 1) {
			Node newNode = new Node(set);
			newNode.setRight(toSet);
			return newNode;
		} else {
			Node newNode = new Node(set);
			Node setGetR = set.getRight();
			Node toAdd = new Node();
			toAdd = recSetFrontieraNoua(setGetR, toSet, i - 1);
			newNode.setRight(toAdd);
			return newNode;

		}
	}

	/**
	 * Counts a chain of substitution points: if the right spine reaches a sentence node flagged as
	 * substitution, that gives 1 plus the count for the sibling to its left, which may hold its
	 * own substitution point. Example: N_S(s1, SUB), with s1 a plain sentence, gives 1.
	 */
	public int nrSubstitutionNode() {
		if (this.sentence == Node.SENTENCE) {
			if (this.substitution == Node.SUBSTITUTION) {
				return 1;
			} else {
				return 0;
			}
		} else {
			if (this.hasSubstitutionNode()) {
				return 1 + recNrSubstitutionNode(this.getSiblingSubstitutionNode());
			} else {
				return 0;
			}
		}
	}

	/**
	 * Same count, with clause leaves in place of sentence nodes.
	 */
	public int nrSubstitutionNodeClause() {
		if (this.kind == Node.CLAUSE) {
			if (this.substitution == Node.SUBSTITUTION) {
				return 1;
			} else {
				return 0;
			}
		} else {
			if (this.hasSubstitutionNodeClause()) {
				return 1 + recNrSubstitutionNodeClause(this.getSiblingSubstitutionNode());
			} else {
				return 0;
			}
		}
	}

	public int recNrSubstitutionNodeClause(Node n) {
		if (n.getKind() == Node.CLAUSE) {
			if (n.getSubstitution() == Node.SUBSTITUTION) {
				return 1;
			} else {
				return 0;
			}
		} else {
			if (n.hasSubstitutionNodeClause()) {
				return 1 + recNrSubstitutionNodeClause(n.getSiblingSubstitutionNode());
			} else {
				return 0;
			}
		}
	}

	public int recNrSubstitutionNode(Node n) {
		if (n.getSentence() == Node.SENTENCE) {
			if (n.getSubstitution() == Node.SUBSTITUTION) {
				return 1;
			} else {
				return 0;
			}
		} else {
			if (n.hasSubstitutionNode()) {
				return 1 + recNrSubstitutionNode(n.getSiblingSubstitutionNode());
			} else {
				return 0;
			}
		}
	}

	/**
	 * A leaf answers with its own flag; a relation follows the right spine down to the first leaf
	 * and reports that leaf's substitution flag.
	 */
	public boolean hasSubstitutionNodeClause() {
		if (this.kind == Node.CLAUSE) {
			if (this.substitution == Node.SUBSTITUTION) {
				return true;
			} else {
				return false;
			}
		} else {
			return recHasSubstitutionNodeClause(this.right);
		}
	}

	public boolean recHasSubstitutionNodeClause(Node n) {
		if (n.getKind() == Node.CLAUSE) {
			if (n.getSubstitution() == Node.SUBSTITUTION) {
				return true;
			} else {
				return false;
			}
		} else {
			return recHasSubstitutionNodeClause(n.getRight());
		}
	}

	/**
	 * Sentence-level version of hasSubstitutionNodeClause, stopping at the first sentence-flagged
	 * node on the right spine.
	 */
	public boolean hasSubstitutionNode() {
		if (this.sentence == Node.SENTENCE) {
			if (this.substitution == Node.SUBSTITUTION) {
				return true;
			} else {
				return false;
			}
		} else {
			return recHasSubstitutionNode(this.right);
		}
	}

	public boolean recHasSubstitutionNode(Node n) {
		if (n.getSentence() == Node.SENTENCE) {
			if (n.getSubstitution() == Node.SUBSTITUTION) {
				return true;
			} else {
				return false;
			}
		} else {
			return recHasSubstitutionNode(n.getRight());
		}
	}

	/**
	 * Returns a copy of n in which the first node below n on the right spine flagged as
	 * substitution is replaced by pdt; the nodes on the path are copied, so n's child links are
	 * left as they were, and such a node must exist.
	 */
	public Node substitute(Node n, Node pdt) {
		Node newNode = new Node(n);
		if (newNode.getRight().getSubstitution() == Node.SUBSTITUTION) {
			newNode.setRight(pdt);
		} else {
			newNode.setRight(recSubstitute(newNode.getRight(), new Node(pdt)));
		}
		return newNode;
	}

	public Node recSubstitute(Node n, Node pdt) {
		Node newNode = new Node(n);
		if (newNode.getRight().getSubstitution() == Node.SUBSTITUTION) {
			newNode.setRight(pdt);
			return new Node(newNode);
		} else {
			newNode.setRight(recSubstitute(newNode.getRight(), pdt));
			return new Node(newNode);
		}
	}

	/**
	 * If this node's right child is the substitution point, asks whether the left sibling has one
	 * of its own on its right spine; otherwise goes down to the lowest relation whose right child
	 * is sentence-flagged and asks the same of that relation's left child.
	 */
	public boolean siblingHasSubstitutionNode() {
		if (this.sentence == Node.SENTENCE) {
			if (this.substitution == Node.SUBSTITUTION) {
				return true;
			} else {
				return false;
			}
		} else {
			if (this.right.getSubstitution() == Node.SUBSTITUTION) {
				return this.left.hasSubstitutionNode();
			} else {
				return recSiblingHasSubstitutionNode(this.right);
			}
		}
	}

	/**
	 * Clause-level version of siblingHasSubstitutionNode, stopping at a right child that is a
	 * leaf.
	 */
	public boolean siblingHasSubstitutionNodeClause() {
		if (this.kind == Node.CLAUSE) {
			if (this.substitution == Node.SUBSTITUTION) {
				return true;
			} else {
				return false;
			}
		} else {
			if (this.right.getSubstitution() == Node.SUBSTITUTION) {
				return this.left.hasSubstitutionNodeClause();
			} else {
				return recSiblingHasSubstitutionNodeClause(this.right);
			}
		}
	}

	/**
	 * Returns the left sibling of the first right-spine node flagged as substitution: the stored
	 * node when that flagged node is this node's right child, and a copy deeper down.
	 */
	public Node getSiblingSubstitutionNode() {
		if (this.right.getSubstitution() == Node.SUBSTITUTION) {
			return this.left;
		} else {
			return recGetSiblingSubstitution(this.right);
		}
	}

	public Node recGetSiblingSubstitution(Node n) {
		if (n.getRight().getSubstitution() == Node.SUBSTITUTION) {
			return n.getLeft();
		} else {
			return recGetSiblingSubstitution(n.getRight());
		}
	}

	/**
	 * Replaces that left sibling with a copy of pdt; deeper down, the walk changes this node's
	 * stored right child directly and then stores a copy of it back.
	 */
	public void setSiblingSubstitution(Node pdt) {
		if (this.right.getSubstitution() == Node.SUBSTITUTION) {
			this.setLeft(new Node(pdt));
		} else {
			this.setRight(new Node(recSsetSiblingSubstitution(this.right, pdt)));
		}
	}

	public Node recSsetSiblingSubstitution(Node n, Node pdt) {
		if (n.getRight().substitution == Node.SUBSTITUTION) {
			n.setLeft(pdt);
			return new Node(n);
		} else {
			n.setRight(recSsetSiblingSubstitution(n.getRight(), pdt));
			return new Node(n);
		}
	}

	/**
	 * Walks right to the relation whose right child is sentence-flagged and asks whether that
	 * relation's left child has a substitution point.
	 */
	public boolean recSiblingHasSubstitutionNode(Node n) {
		if (n.getRight().getSentence() == Node.SENTENCE) {
			if (n.getLeft().hasSubstitutionNode()) {
				return true;
			} else {
				return false;
			}
		} else {
			return recSiblingHasSubstitutionNode(n.getRight());
		}
	}

	public boolean recSiblingHasSubstitutionNodeClause(Node n) {
		if (n.getRight().getKind() == Node.CLAUSE) {
			if (n.getLeft().hasSubstitutionNodeClause()) {
				return true;
			} else {
				return false;
			}
		} else {
			return recSiblingHasSubstitutionNodeClause(n.getRight());
		}
	}
	
	/**
	 * Counts the relation nodes on the right spine down to the first leaf. Example: N_S(c1,
	 * N_S(c2, c3)) gives 2, and a leaf gives 0.
	 */
	public int inaltimeC(){
		if(this.kind==CLAUSE){
			return 0;
		}else{
			if (right.getKind()==CLAUSE){
				return 1;
			}else{
				return 1+recInaltimeC(right);
			}
		}
	}

	private int recInaltimeC(Node n){
		if (n.getRight().getKind()==CLAUSE){
			return 1;
		}else{
			return 1+recInaltimeC(n.getRight());
		}
	}

	/**
	 * Same count, stopping at the first sentence-flagged right child.
	 */
	public int inaltimeS(){
		if(this.sentence==SENTENCE){
			return 0;
		}else{
			if (right.getSentence()==SENTENCE){
				return 1;
			}else{
				return 1+recInaltimeS(right);
			}
		}
	}
	
	private int recInaltimeS(Node n){
		if (n.getRight().getSentence()==SENTENCE){
			return 1;
		}else{
			return 1+recInaltimeS(n.getRight());
		}
	}

	/**
	 * Same count, stopping at the first paragraph-flagged right child.
	 */
	public int inaltimeP(){
		if(this.paragraph==PARAGRAPH){
			return 0;
		}else{
			if (right.getParagraph()==PARAGRAPH){
				return 1;
			}else{
				return 1+recInaltimeP(right);
			}
		}
	}
	
	private int recInaltimeP(Node n){
		if (n.getRight().getParagraph()==PARAGRAPH){
			return 1;
		}else{
			return 1+recInaltimeP(n.getRight());
		}
	}
	
	// -----------Serialisation Methods------------
	
	public String printTreeRepresentation(){
		// Serialises the tree as one ROOT line followed by NODE lines in preorder for every
		// relation below it; leaf children are referred to by clause id and relation children by
		// the N ids that setIds assigns.
		String s = "";
		if(this.kind==Node.CLAUSE){
			s = s + "<ROOT ID=\"R0\" REF=\"" + clause + "\" />\n";
		}else{
			// Replaces this node's stored children with numbered copies, so printing also changes
			// the tree; the numbering continues from Node.ID.
			this.left = new Node(this.setIds(this.left,Node.ID));
			this.right = new Node(this.setIds(this.right,Node.ID));
			String left = "";
			String right = "";
			if(this.left.getKind()==Node.CLAUSE){
				left = this.left.getClause();
			}else{
				left = this.left.getNodeId();
			}
			if(this.right.getKind()==Node.CLAUSE){
				right = this.right.getClause();
			}else{
				right = this.right.getNodeId();
			}
			String type = "";
			// A root flagged as neither paragraph nor sentence gets an empty TYPE, while inner
			// nodes fall back to RELATION.
			if(this.getParagraph()==Node.PARAGRAPH){
				type = "PARAGRAPH";
			}else{
				if(this.getSentence()==Node.SENTENCE){
					type = "SENTENCE";
				}
			}
			// The vein and mark lists print through ArrayList.toString, for example [c1, c2].
			s = s + "<ROOT ID=\"R0\" REL=\"" + this.type + "\" LEFT=\"" + left + "\" RIGHT=\"" + right + "\" TYPE=\"" + type + "\""
			      + " VEIN=\"" + this.vein + "\" MARK=\"" + this.mark + "\"/>\n";
			s = s + printRepresentation(this.left);
			s = s + printRepresentation(this.right);
		}
		return s;
	}
	
	/**
	 * Maps each clause id to N or S, the role given by the type of its nearest parent relation; a
	 * tree of one leaf maps that leaf to N. Example: N_S(c1, S_N(c2, c3)) gives c1 N, c2 S and c3
	 * N, and when ids repeat the later one in leaf order wins.
	 */
	public HashMap<String,String> getMuc(Node n){
		HashMap<String,String> clauseList = new HashMap<String,String>();
		if(n.getKind()==Node.CLAUSE){		
			clauseList.put(n.getClause(), "N");
            return clauseList;
		}else{
			String left = "";
			String right = "";
			if(n.getType().equalsIgnoreCase(Node.N_N) || n.getType().equalsIgnoreCase(Node.N_S)){
				left = "N";
			}else{
				left = "S";
			}
			if(n.getType().equalsIgnoreCase(Node.N_N) || n.getType().equalsIgnoreCase(Node.S_N)){
				right = "N";
			}else{
				right = "S";
			}
			HashMap<String,String> clauseListLeft = getMucClauses(n.getLeft(),left);
			HashMap<String,String> clauseListRight = getMucClauses(n.getRight(),right);
			for(String l : clauseListLeft.keySet()){
				clauseList.put(l, clauseListLeft.get(l));
			}
			for(String l : clauseListRight.keySet()){
				clauseList.put(l, clauseListRight.get(l));
			}
			return clauseList;
		}
	}
	
	private HashMap<String,String> getMucClauses(Node n,String type){
		HashMap<String,String> clauseList = new HashMap<String,String>();		
		if(n.getKind()==Node.CLAUSE){		
			clauseList.put(n.getClause(), type);
			return clauseList;
		}else{
			String left = "";
			String right = "";
			if(n.getType().equalsIgnoreCase(Node.N_N) || n.getType().equalsIgnoreCase(Node.N_S)){
				left = "N";
			}else{
				left = "S";
			}
			if(n.getType().equalsIgnoreCase(Node.N_N) || n.getType().equalsIgnoreCase(Node.S_N)){
				right = "N";
			}else{
				right = "S";
			}
			HashMap<String,String> clauseListLeft = getMucClauses(n.getLeft(),left);
			HashMap<String,String> clauseListRight = getMucClauses(n.getRight(),right);
			for(String l : clauseListLeft.keySet()){
				clauseList.put(l, clauseListLeft.get(l));
			}
			for(String l : clauseListRight.keySet()){
				clauseList.put(l, clauseListRight.get(l));
			}
			return clauseList;
		}
	}

	/**
	 * Prints a NODE line for n and recurses; leaves print nothing of their own.
	 */
	private String printRepresentation(Node n){
		String s = "";
		if(n.getKind()!=Node.CLAUSE){
			String left = "";
			String right = "";
			if(n.getLeft().getKind()==Node.CLAUSE){
				left = n.getLeft().getClause();
			}else{
				left = n.getLeft().getNodeId();
			}
			if(n.getRight().getKind()==Node.CLAUSE){
				right = n.getRight().getClause();
			}else{
				right = n.getRight().getNodeId();
			}
			String type = "";
			if(n.getParagraph()==Node.PARAGRAPH){
				type = "PARAGRAPH";
			}else{
				if(n.getSentence()==Node.SENTENCE){
					type = "SENTENCE";
				}else{
					type = "RELATION";
				}
			}
			s = s + "<NODE ID=\"" + n.getNodeId() + "\" REL=\"" + n.getType() + "\" LEFT=\"" + left + "\" RIGHT=\"" + right + "\" TYPE=\"" + type + "\""
				  + " VEIN=\"" + n.getVein() + "\" MARK=\"" + n.getMark() + "\"/>\n";
			s = s + printRepresentation(n.getLeft());
			s = s + printRepresentation(n.getRight());
		}
		return s;
	}
	
	/**
	 * Returns a copy numbered in preorder: each relation takes the next value of the static ID as
	 * N plus that number, and each leaf gets L plus the counter's current value. Example: with ID
	 * at 0, N_S(c1, c2) becomes N1 with both leaves L1.
	 */
	public Node setIds(Node n, int id){
		Node newNode = new Node(n);
		if(n.getKind()==Node.CLAUSE){
			newNode.setNodeId("L" + ID);
		}else{
			// ID is read again when the right child is numbered, after the left subtree has
			// advanced it, so relation numbers run on across both subtrees.
			ID = id + 1;
			newNode.setNodeId("N"+Integer.toString(ID));
			newNode.setLeft(setIds(n.getLeft(),ID));
			newNode.setRight(setIds(n.getRight(),ID));
		}
		return newNode;
	}
	
	/**
	 * Compares the head, vein and mark lists node by node, in order and ignoring case, stopping at
	 * the first difference; both trees are expected to have the same shape, because the walk
	 * descends whenever either node is a relation.
	 */
	public boolean compareVeins(Node n1,Node n2){
		// compara head-ul, vein-ul, marker-ul
		boolean root = compareLists(n1.getHead(),n2.getHead()) && compareLists(n1.getVein(),n2.getVein()) && compareLists(n1.getMark(),n2.getMark());
		if(!root)
			return root;
		if((n1.getKind()==Node.CLAUSE) && (n2.getKind()==Node.CLAUSE)){
			return root;
		}else{
		   boolean left = compareVeins(n1.getLeft(),n2.getLeft());
		   if(!left)
			   return false;
		   boolean right = compareVeins(n1.getRight(),n2.getRight());	   
		   if(root && left && right)
			   return true;
		   else
			   return false;
		}
	}
	
	/**
	 * Lists match when they have equal size and equal entries at each position, ignoring case; two
	 * empty lists match.
	 */
	private boolean compareLists(ArrayList<String> l1,ArrayList<String> l2){
		if(l1.size()!=l2.size()){
			return false;
		}else{
			boolean ret = true;
			for(int i=0;i<l1.size() && ret;i++){
				if(!l1.get(i).equalsIgnoreCase(l2.get(i))){
					ret = false;
					break;
				}
			}
			return ret;
		}
	}
	
	/**
	 * Numbers n and every node below it in preorder, from id on, on the stored nodes themselves,
	 * and returns the next free number.
	 */
	public int computeID(Node n,int id){
		// Example: a relation with two leaves, numbered from 0, gives the relation 0, the left
		// leaf 1 and the right leaf 2, and returns 3.
		n.setNodeId(Integer.toString(id++));
		if(n.getKind()!=Node.CLAUSE){
			id = n.computeID(n.left,id);
			id = n.computeID(n.right,id);
		}
		return id;
	}
	
	/**
	 * Flattens the tree into Coverage records in post-order, with each subtree's records before
	 * its parent's. Each record holds the leftmost and rightmost leaf ids as its span, the node's
	 * type, LEFT or RIGHT as child position (ROOT at the top), its parent reference, its head,
	 * vein and mark, and for relations the ids of both children.
	 */
	public ArrayList<Coverage> computeOffsets(Node n){
		// Every visited node, leaves included, takes the next value of the shared counter
		// Start.ID, and a relation's children get ID plus that value as their parent. Example:
		// with Start.ID at 5, a relation with two leaves takes 5, its leaves take 6 and 7, and
		// both leaves record parent ID5.
		String parent = Integer.toString(Start.ID++);
		ArrayList<Coverage> list = new ArrayList<Coverage>();
		if(n.getKind() == Node.CLAUSE){
			Coverage cov = new Coverage();
			cov.setLeftClauseID(n.getClause());
			cov.setRightClauseID(n.getClause());
			cov.setType(n.getType());
			cov.setChildType("ROOT");
			cov.setParent("ROOT");
			cov.setId(n.getNodeId());
			cov.setHead(n.getHead());
			cov.setVein(n.getVein()); 
			cov.setMark(n.getMark());
			cov.setKind(Node.CLAUSE);
			list.add(cov);
		}else{
			String left = "";
			String right = "";
			if(n.getType().equalsIgnoreCase(Node.N_N) || n.getType().equalsIgnoreCase(Node.N_S)){
				left = "N";
			}else{
				left = "S";
			}
			if(n.getType().equalsIgnoreCase(Node.N_N) || n.getType().equalsIgnoreCase(Node.S_N)){
				right = "N";
			}else{
				right = "S";
			}
			list.addAll(computeOffsetsrec(n.getLeft(),left,"LEFT","ID"+parent));
			list.addAll(computeOffsetsrec(n.getRight(),right,"RIGHT","ID"+parent));
			Coverage cov = new Coverage();
			cov.setLeftClauseID(this.getExtremeLeftFrontierNode(n).getClause());
			cov.setRightClauseID(this.getExtremeRightFrontierNode(n).getClause());
			cov.setType(n.getType());
			cov.setChildType("ROOT");
			cov.setParent("ROOT");
			cov.setId(n.getNodeId());
			cov.setHead(n.getHead());
			cov.setVein(n.getVein());
			cov.setMark(n.getMark());
			cov.setKind(Node.RELATION);
			// Child links use the children's nodeId, so ids have to be assigned beforehand, for
			// example by computeID, for these fields to be set.
			cov.setLeftChild(n.getLeft().getNodeId());
			cov.setRightChild(n.getRight().getNodeId());
			list.add(cov);
		}
		return list;
	}
	
	/**
	 * Recursive step of computeOffsets for a child at the given position, with parent as the
	 * reference to its parent.
	 */
	private ArrayList<Coverage> computeOffsetsrec(Node n,String type,String childType,String parent){
		String p = Integer.toString(Start.ID++);
		ArrayList<Coverage> list = new ArrayList<Coverage>();
		if(n.getKind() == Node.CLAUSE){
			Coverage cov = new Coverage();
			cov.setLeftClauseID(n.getClause());
			cov.setRightClauseID(n.getClause());
			cov.setType(n.getType());
			cov.setChildType(childType);
			cov.setParent(parent);
			cov.setId(n.getNodeId());
			cov.setHead(n.getHead());
			cov.setVein(n.getVein()); 
			cov.setMark(n.getMark());
			cov.setKind(Node.CLAUSE);
			list.add(cov); 
		}else{
			String left = "";
			String right = "";
			if(n.getType().equalsIgnoreCase(Node.N_N) || n.getType().equalsIgnoreCase(Node.N_S)){
				left = "N";
			}else{
				left = "S";
			}
			if(n.getType().equalsIgnoreCase(Node.N_N) || n.getType().equalsIgnoreCase(Node.S_N)){
				right = "N";
			}else{
				right = "S";
			}
			list.addAll(computeOffsetsrec(n.getLeft(),left,"LEFT","ID"+p));
			list.addAll(computeOffsetsrec(n.getRight(),right,"RIGHT","ID"+p));
			Coverage cov = new Coverage();
			cov.setLeftClauseID(this.getExtremeLeftFrontierNode(n).getClause());
			cov.setRightClauseID(this.getExtremeRightFrontierNode(n).getClause());
			cov.setType(n.getType());
			cov.setChildType(childType);
			cov.setParent(parent);
			cov.setId(n.getNodeId());
			cov.setHead(n.getHead());
			cov.setVein(n.getVein());
			cov.setMark(n.getMark());
			cov.setKind(Node.RELATION);
			cov.setLeftChild(n.getLeft().getNodeId());
			cov.setRightChild(n.getRight().getNodeId());
			list.add(cov);
		}
		return list;
	}
	
	/**
	 * Leftmost leaf of n, reached by always going left.
	 */
	private Node getExtremeLeftFrontierNode(Node n){
		if(n.getKind() == Node.CLAUSE){
			return n;
		}else{
			return getExtremeLeftFrontierNode(n.getLeft());
		}
	}
	
	/**
	 * Rightmost leaf of n, reached by always going right.
	 */
	private Node getExtremeRightFrontierNode(Node n){
		if(n.getKind() == Node.CLAUSE){
			return n;
		}else{
			return getExtremeRightFrontierNode(n.getRight());
		}
	}

	@Override
	public void run() {
		
		
	}

	public float getLimitScore() {
		return limitScore;
	}

	public void setLimitScore(float limitScore) {
		this.limitScore = limitScore;
	}

	public ArrayList<Node> getDebugging() {
		return debugging;
	}

	public void setDebugging(ArrayList<Node> debugging) {
		this.debugging = debugging;
	}

	public ArrayList<DE> getDeList() {
		return deList;
	}

	public void setDeList(ArrayList<DE> deList) {
		this.deList = deList;
	}

	public float getVeinReferencesScore() {
		return veinReferencesScore;
	}

	public void setVeinReferencesScore(float veinReferencesScore) {
		this.veinReferencesScore = veinReferencesScore;
	}

	
}
