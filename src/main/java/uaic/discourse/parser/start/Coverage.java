package uaic.discourse.parser.start;

import java.util.ArrayList;

/**
 * The span and the role of one node of the discourse tree, as Node.computeOffsets gives it: the
 * ids of its leftmost and rightmost clauses, its type, its parent and its children's node ids, and
 * its head, vein and mark. kind is Node.CLAUSE for a leaf and Node.RELATION otherwise.
 */
public class Coverage {

	private String leftClauseID = "";
	private String rightClauseID = "";
	private String type = "";
	private String childType = "";
	private String parent = "";
	private String id = "";
	private ArrayList<String> head = new ArrayList<String>();
	private ArrayList<String> vein = new ArrayList<String>();
	private ArrayList<String> mark = new ArrayList<String>();
	private int kind;
	private String leftChild = "";
	private String rightChild = "";

	public String getLeftClauseID() {
		return leftClauseID;
	}

	public void setLeftClauseID(String leftClauseID) {
		this.leftClauseID = leftClauseID;
	}

	public String getRightClauseID() {
		return rightClauseID;
	}

	public void setRightClauseID(String rightClauseID) {
		this.rightClauseID = rightClauseID;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setChildType(String childType) {
		this.childType = childType;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public ArrayList<String> getMark() {
		return mark;
	}

	public void setMark(ArrayList<String> mark) {
		this.mark = mark;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public String getLeftChild() {
		return leftChild;
	}

	public void setLeftChild(String leftChild) {
		this.leftChild = leftChild;
	}

	public String getRightChild() {
		return rightChild;
	}

	public void setRightChild(String rightChild) {
		this.rightChild = rightChild;
	}
}
