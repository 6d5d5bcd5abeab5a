/*
 * Builds discourse trees for a whole paragraph, one sentence at a time. For each sentence in
 * ParagraphList.sentences it builds candidate sentence trees and checks the start of the first
 * clause for a discourse marker. It then joins every kept paragraph tree with every sentence tree,
 * either by adjunction (a new relation node over the two) or by substitution (filling an open node
 * that an earlier marker left). After each sentence the candidates are scored, and only the trees
 * that tie with the first one after sorting are kept, up to Start.maxDiscourseTrees. The other
 * methods print trees to the console, to plain files or to XML, and the static counters record
 * where adjunctions were made while Start.log is on.
 */
package uaic.discourse.parser.compute.trees;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;

import uaic.discourse.parser.comparator.ComparatorNodeExtern;
import uaic.discourse.parser.initialisation.Clause;
import uaic.discourse.parser.initialisation.ParagraphList;
import uaic.discourse.parser.initialisation.Sentence;
import uaic.discourse.parser.initialisation.Word;
import uaic.discourse.parser.start.Start;

public class CreateParagraphTrees {

    /**
     * Paragraph trees kept after the latest sentence. They are the input for joining the next
     * sentence and, at the end, the result. All three lists are replaced at the start of
     * createParagraphTrees, so a second call starts from nothing.
     */
    private ArrayList<Node> PDTs = new ArrayList<>();
    /**
     * Candidates built for the current sentence before evaluate trims them. The list is rebuilt
     * for every sentence after the first.
     */
    private ArrayList<Node> PDTg = new ArrayList<>();
    /**
     * Sentence trees of the first sentence, which seed PDTs.
     */
    private ArrayList<Node> first = new ArrayList<>();

    /**
     * Counters of adjunctions made with the plain alpha shape, split by place (root, a frontier
     * node counted as N, or one counted as S) and by relation. They are static, so every instance
     * shares them. They grow only while Start.log is true, are never reset in this class, and each
     * relation tried counts once whether or not its tree is kept.
     */
    public static long adjunction_in_root_with_N_N_alpha = 0;
    public static long adjunction_in_root_with_N_S_alpha = 0;
    public static long adjunction_in_root_with_S_N_alpha = 0;

    public static long adjunction_in_N_with_N_N_alpha = 0;
    public static long adjunction_in_N_with_N_S_alpha = 0;
    public static long adjunction_in_N_with_S_N_alpha = 0;

    public static long adjunction_in_S_with_N_N_alpha = 0;
    public static long adjunction_in_S_with_N_S_alpha = 0;
    public static long adjunction_in_S_with_S_N_alpha = 0;

    /**
     * Same counters for the beta shape, where the adjoined tree carries a fresh open substitution
     * node. The beta methods step them once per relation in rel2.
     */
    public static long adjunction_in_root_with_N_N_beta = 0;
    public static long adjunction_in_root_with_N_S_beta = 0;
    public static long adjunction_in_root_with_S_N_beta = 0;

    public static long adjunction_in_N_with_N_N_beta = 0;
    public static long adjunction_in_N_with_N_S_beta = 0;
    public static long adjunction_in_N_with_S_N_beta = 0;

    public static long adjunction_in_S_with_N_N_beta = 0;
    public static long adjunction_in_S_with_N_S_beta = 0;
    public static long adjunction_in_S_with_S_N_beta = 0;

    public ArrayList<Node> createParagraphTrees() {
        PDTs = new ArrayList<>();
        PDTg = new ArrayList<>();
        first = new ArrayList<>();

        // Cap on how many equally scored trees evaluate may keep after each sentence.
        int evaluatePDTg = Start.maxDiscourseTrees;
        boolean wrong = false;

        //create sentence trees - Combinatorics
        CreateSentenceTreesCombinatorics combinatorics = new CreateSentenceTreesCombinatorics();

        //create Sentence Trees - Incremental
        CreateSentenceTreesIncremental incremental = new CreateSentenceTreesIncremental();

        ArrayList<Node> EDTs;
        int i = 0;
        // i is the 1-based position of the sentence. It decides whether the sentence seeds the
        // trees (i == 1), and it gives the number of sentences still to come (size - i) used
        // below.
        for (Sentence sentence : ParagraphList.sentences) {
            wrong = false;
            i++;

            //verify the sentence for markers
            Decision decision = verifySentence(sentence);

            //create the EDTs
            if (Node.COMB && (sentence.getClauses().size() < 6)) {
                EDTs = combinatorics.createSentenceTrees(sentence, Start.maxParagraphTrees, decision.isDecision());
            } else {
                EDTs = incremental.createSentenceTrees(sentence, Start.maxParagraphTrees, decision.isDecision());
            }
            // An empty list is only reported. No PDT can then be joined, so PDTg stays empty,
            // evaluate returns an empty list, and every later sentence finds no trees to extend.
            if (EDTs.size() == 0) {
                System.err.println("EDTs.size()==0");
            }
            for (Node EDT : EDTs) {
                EDT.setSentence(Node.SENTENCE);
                EDT.setSentenceID(sentence.getID());
            }
            // The first sentence seeds PDTs. With a substitution marker each tree is wrapped with
            // open nodes, but only when more sentences follow. With a single sentence the plain
            // tree is kept.
            if (i == 1) {
                first = EDTs;
                for (Node f : first) {
                    f.setSentence(Node.SENTENCE);
                    f.setSentenceID(sentence.getID());
                    //verify if the sentence is a substitution
                    if (decision.getType().equalsIgnoreCase("substitution") && ParagraphList.sentences.size() > 1) {
                        for (Node ff : makeSubstitutionGamma(f, decision.getRelation())) {
                            PDTs.add(ff);
                        }
                    } else //else it's not a substitution, or nothing follows to fill one
                    {
                        PDTs.add(f);
                    }
                }
                //evaluate EDTs
                PDTs = evaluate(PDTs, evaluatePDTg);
                //add the sentence to debugging list
                for (Node n : PDTs) {
                    // CreateDiscourseTrees.debugging is a shared list that collects the kept trees
                    // of every sentence. It is never cleared here.
                    CreateDiscourseTrees.debugging.add(n);
                }
            } else {
                PDTg = new ArrayList<>();
                // The sentence's own decision is kept here because the loop below may swap
                // decision for an unset one on some PDTs.
                Decision markerDecision = decision;

                //if the PDT has more substitution nodes than the remaining sentences can fill,
                //no more substitution nodes can be added and it is an incorrect
                //solution of the problem
                for (Node pdt : PDTs) {
                    // Each PDT starts from the sentence's own decision.
                    decision = markerDecision;
                    wrong = false;

                    if (decision.isDecision() && decision.getType().equalsIgnoreCase("substitution")) {
                        // Room check: one more open node must still fit among the sentences left.
                        // Example: with 5 sentences at i = 3, two remain, so a PDT with 2 open
                        // nodes fails (2 + 1 > 2) and is marked wrong.
                        if (pdt.nrSubstitutionNode() + 1 > ParagraphList.sentences.size() - i) {
                            // The marker is dropped for this PDT by replacing the decision with an
                            // unset one.
                            decision = new Decision();
                            decision.setDecision(false);
                            wrong = true;
                        }
                    } else {
                        if (pdt.nrSubstitutionNode() + 1 > ParagraphList.sentences.size() - i) {
                            wrong = true;
                        }
                    }
                    // Every PDT is tried with every sentence tree, so the candidate count is
                    // roughly PDTs times EDTs times the relations tried, before evaluate trims it.
                    for (Node edt : EDTs) {
                        edt.setSentence(Node.SENTENCE);
                        edt.setSentenceID(sentence.getID());

                        ArrayList<Node> adjunctionList = new ArrayList<>();
                        // The last two arguments are the total number of sentences and the 1-based
                        // index of this one. Together they let the callee judge how many open
                        // nodes later sentences can still fill.
                        adjunctionList = recursiveAdjunctionAndSubstitution(pdt, edt, decision, wrong, ParagraphList.sentences.size(), i);
                        for (Node pdtg : adjunctionList) {
                            PDTg.add(pdtg);
                        }
                    }
                }

                //evaluate PDTg
                PDTs = evaluate(PDTg, evaluatePDTg);

                for (Node n : PDTs) {
                    CreateDiscourseTrees.debugging.add(n);
                }
            }
        }

        return PDTs;
    }

    public ArrayList<Node> recursiveAdjunctionAndSubstitution(Node Dtree, Node Atree, Decision decision, boolean wrong, int s, int ii) {
        // copy is the tree that substitute works on, so Dtree itself is not passed to substitute.
        // Each result below is built on its own new Node of Dtree.
        Node copy = new Node(Dtree);
        // This is the full relation set, used whenever no marker names a relation. The list object
        // is shared, not copied.
        ArrayList<String> rel2 = Node.adjRel;

        ArrayList<Node> rez = new ArrayList<>();

        if (Dtree.hasSubstitutionNode()) {
            // Without a marker, or when there are more open nodes than sentences left, the new
            // tree must fill an open node instead of opening one. Example: with 4 sentences at ii
            // = 3, one sentence remains, so a tree with 2 open nodes (2 > 1) takes this branch.
            if (!decision.isDecision() || (Dtree.nrSubstitutionNode() > s - ii)) {
                // When the open node's sibling itself holds an open node, the walk goes down that
                // chain (the delta helper) so the new tree fills the innermost open node.
                if (Dtree.siblingHasSubstitutionNode()) {
                    Node rec = new Node(Dtree);
                    ArrayList<Node> recurs = recursiveSiblingHasSubstitutionNodeDelta(rec.getSiblingSubstitutionNode(), Atree);
                    for (Node siblingNode : recurs) {
                        rec = new Node(Dtree);
                        rec.setSiblingSubstitution(siblingNode);

                        // Results made by filling an open node score 0, while adjunction results
                        // carry the level score set by the alpha and beta helpers.
                        rec.setAdjunctionScore(0);
                        rez.add(rec);
                    }
                } else {
                    Node newNode = new Node(copy.substitute(copy, Atree));

                    newNode.setAdjunctionScore(0);

                    rez.add(newNode);
                }
                //insert at the level of the sentence an adjunction between the PDT
                //and the new EDT.
                //The special case which happen here is when the relation is unknown
                //and we have a substitution which is contained by one of the rest 
                //of the sentences in the document
                if (!wrong) {
                    System.out.println("==SENTENCE== adjunction on the inner RF with alpha and unknown rel2");
                    if (Dtree.siblingHasSubstitutionNode()) {
                        Node rec = new Node(Dtree);
                        ArrayList<Node> recurs = recursiveSiblingHasSubstitutionNodeAlpha(rec.getSiblingSubstitutionNode(), Atree, rel2);
                        for (Node siblingNode : recurs) {
                            rec = new Node(Dtree);
                            rec.setSiblingSubstitution(siblingNode);

                            // The level score of the nested adjunction is copied up, so the
                            // rebuilt tree keeps it.
                            rec.setAdjunctionScore(siblingNode.getAdjunctionScore());
                            rez.add(rec);
                        }
                    } else {
                        Node newAdj = new Node(Dtree);
                        Node sibling = Dtree.getSiblingSubstitutionNode();
                        ArrayList<Node> sibRec = recursiveAdjunctionAlpha(sibling, Atree, rel2);

                        for (int i = 0; i < sibRec.size(); i++) {

                            newAdj = new Node(Dtree);
                            newAdj.setSiblingSubstitution(sibRec.get(i));
                            rez.add(newAdj);
                        }
                    }
                }
            } else {
                //proceed normally
                if (decision.getType().equalsIgnoreCase("adjunction")) {
                    if (Dtree.siblingHasSubstitutionNode()) {
                        Node rec = new Node(Dtree);

                        ArrayList<Node> sib = recursiveSiblingHasSubstitutionNodeAlpha(rec.getSiblingSubstitutionNode(), Atree, decision.getRelation());

                        for (Node siblingNode : sib) {
                            rec = new Node(Dtree);
                            rec.setSiblingSubstitution(siblingNode);
                            rec.setAdjunctionScore(siblingNode.getAdjunctionScore());

                            rez.add(rec);
                        }
                    } else {
                        Node newAdj = new Node(Dtree);

                        Node sibling = Dtree.getSiblingSubstitutionNode();

                        ArrayList<Node> sibRec = recursiveAdjunctionAlpha(sibling, Atree, decision.getRelation());
                        for (int i = 0; i < sibRec.size(); i++) {

                            newAdj = new Node(Dtree);
                            newAdj.setSiblingSubstitution(sibRec.get(i));
                            rez.add(newAdj);
                        }
                    }
                } else {
                    //substitution here due to an imminent situation when the adjunction will happen 
                    //on a specific substitution node which will be added here

                    if (Dtree.siblingHasSubstitutionNode()) {
                        //if we have a substitution here then the node
                        //is added to this node instead the actual node
                        Node rec = new Node(Dtree);
                        ArrayList<Node> recurs = recursiveSiblingHasSubstitutionNodeGamma(rec.getSiblingSubstitutionNode(), Atree, decision.getRelation());
                        for (Node siblingNode : recurs) {
                            rec = new Node(Dtree);
                            rec.setSiblingSubstitution(siblingNode);

                            rec.setAdjunctionScore(0);
                            rez.add(rec);
                        }
                    } else {
                        Node newNode = new Node();
                        // makeSubstitutionGamma gives one wrapper per marker relation: the new
                        // tree on the left and a fresh open node on the right. Each wrapper fills
                        // the existing open node, so a new one takes its place.
                        for (Node n : makeSubstitutionGamma(Atree, decision.getRelation())) {
                            newNode = new Node(Dtree);
                            newNode = new Node(copy.substitute(copy, n));

                            newNode.setAdjunctionScore(0);
                            rez.add(newNode);
                        }
                    }

                    //add now on the place where the known substitution
                    //occurs an adjunction between the PDT and the sibling node
                    if (!Dtree.siblingHasSubstitutionNode()) {
                        Node newAdj = new Node(Dtree);

                        Node sibling = Dtree.getSiblingSubstitutionNode();

                        ArrayList<Node> sibRec = recursiveAdjunctionBeta(sibling, Atree, decision.getRelation(), rel2);

                        for (int i = 0; i < sibRec.size(); i++) {
                            newAdj = new Node(Dtree);
                            newAdj.setSiblingSubstitution(sibRec.get(i));
                            rez.add(newAdj);
                        }

                    } else {
                        Node rec = new Node(Dtree);
                        ArrayList<Node> sib = recursiveSiblingHasSubstitutionNodeBeta(rec.getSiblingSubstitutionNode(), Atree, decision.getRelation(), rel2);
                        for (Node siblingNode : sib) {
                            rec = new Node(Dtree);
                            rec.setSiblingSubstitution(siblingNode);

                            rez.add(rec);
                        }
                    }
                }
            }
        } else {
            //two different cases: one when the relation is known and
            //one when the relation is unknwon
            if (!decision.isDecision()) {
                //make adjunction with all the adjunction relations
                for (Node n : recursiveAdjunctionAlpha(Dtree, Atree, rel2)) {
                    rez.add(n);
                }
            } else {
                if (!decision.getType().equalsIgnoreCase("adjunction")) {
                    //make adjunction with the new nodes which contain on the 
                    //right side a substitution
                    for (Node n : recursiveAdjunctionBeta(Dtree, Atree, decision.getRelation(), rel2)) {
                        rez.add(n);
                    }
                } else {
                    //make adjunction with the relation given by the marker
                    for (Node n : recursiveAdjunctionAlpha(Dtree, Atree, decision.getRelation())) {
                        rez.add(n);
                    }
                }
            }
        }
        return rez;
    }

    /**
     * Walks down the chain that getSiblingSubstitutionNode gives while siblingHasSubstitutionNode
     * holds. At the first node where it does not hold, edt is substituted, and each level is
     * rebuilt on the way back through setSiblingSubstitution. The result holds one tree per result
     * of the deeper call.
     */
    public ArrayList<Node> recursiveSiblingHasSubstitutionNodeDelta(Node pdt, Node edt) {
        Node result = new Node(pdt);
        Node copy = new Node(pdt);
        ArrayList<Node> res = new ArrayList<>();
        if (pdt.siblingHasSubstitutionNode()) {
            result = new Node(copy);
            for (Node siblingNode : recursiveSiblingHasSubstitutionNodeDelta((result).getSiblingSubstitutionNode(), edt)) {
                (result).setSiblingSubstitution(siblingNode);
                res.add(result);
            }
        } else {
            result = new Node(copy.substitute(copy, edt));
            res.add(result);
        }
        return res;
    }

    /**
     * Walks the same chain as the delta walk. At the bottom, one wrapper per relation in rel1 (edt
     * plus a fresh open node) is substituted, so the result has as many trees as rel1 has
     * relations.
     */
    public ArrayList<Node> recursiveSiblingHasSubstitutionNodeGamma(Node pdt, Node edt, ArrayList<String> rel1) {
        Node result = new Node(pdt);
        Node copy = new Node(pdt);
        ArrayList<Node> res = new ArrayList<>();
        if (!pdt.siblingHasSubstitutionNode()) {
            for (Node n : makeSubstitutionGamma(edt, rel1)) {
                result = new Node(pdt);
                result = new Node(copy.substitute(copy, n));
                res.add(result);
            }
        } else {
            result = new Node(copy);
            for (Node siblingNode : recursiveSiblingHasSubstitutionNodeGamma((result).getSiblingSubstitutionNode(), edt, rel1)) {
                (result).setSiblingSubstitution(siblingNode);

                res.add(result);
            }
        }
        return res;
    }

    /**
     * Follows the sibling chain down to the level whose sibling holds no open node, runs the alpha
     * adjunction on that sibling, and then hangs each result back on a fresh copy of every level
     * above. The adjunction score found at the bottom is copied upward at each level.
     */
    public ArrayList<Node> recursiveSiblingHasSubstitutionNodeAlpha(Node pdt, Node edt, ArrayList<String> rel2) {
        ArrayList<Node> result = new ArrayList<>();
        ArrayList<Node> recursive = new ArrayList<>();
        Node copy = new Node(pdt);
        if (!pdt.siblingHasSubstitutionNode()) {
            Node adj = new Node(pdt);
            recursive = recursiveAdjunctionAlpha(pdt.getSiblingSubstitutionNode(), edt, rel2);
            for (Node n : recursive) {
                adj = new Node(pdt);
                adj.setSiblingSubstitution(n);

                adj.setAdjunctionScore(n.getAdjunctionScore());
                result.add(adj);
            }
        } else {
            copy = new Node(pdt);
            recursive = recursiveSiblingHasSubstitutionNodeAlpha(copy.getSiblingSubstitutionNode(), edt, rel2);
            for (Node siblingNode : recursive) {
                copy = new Node(pdt);
                (copy).setSiblingSubstitution(siblingNode);

                (copy).setAdjunctionScore(siblingNode.getAdjunctionScore());
                result.add(copy);
            }
        }
        return result;
    }

    /**
     * Returns every alpha adjunction of Atree onto Dtree: first at the root, then at each node of
     * the frontier at depths 1 up to inaltimeS(). The adjunction score records the depth. Example:
     * a height of 2 and 3 relations give 9 trees, 3 each with score 1, 2 and 3.
     */
    public ArrayList<Node> recursiveAdjunctionAlpha(Node Dtree, Node Atree, ArrayList<String> rel2) {
        ArrayList<Node> adjunction = new ArrayList<>();
        int inaltime = Dtree.inaltimeS();
        Node original = new Node(Dtree);
        String type = "";

        if (Start.log) {
            // Root placements are counted per relation before the trees are built.
            for (String r : rel2) {
                if (r.equalsIgnoreCase("N_N")) {
                    adjunction_in_root_with_N_N_alpha++;
                } else if (r.equalsIgnoreCase("N_S")) {
                    adjunction_in_root_with_N_S_alpha++;
                } else if (r.equalsIgnoreCase("S_N")) {
                    adjunction_in_root_with_S_N_alpha++;
                }
            }
        }

        ArrayList<Node> adjunctionResult = new ArrayList<>();
        adjunction = makeAdjunctionAlpha(Dtree, Atree, rel2);
        for (Node n : adjunction) {
            Node newPDT = new Node(n);
            newPDT.setAdjunctionScore(1);
            adjunctionResult.add(newPDT);
        }

        for (int i = 1; i <= inaltime; i++) {
            Node toReplace = new Node(Dtree.getFrontiera(i));
            if (Start.log) {
                for (String r : rel2) {
                    type = "";
                    // The frontier node one level up decides the counter group: a type of N_N or
                    // S_N counts as N, and any other type, including a root-level leaf, counts as
                    // S.
                    Node findType = new Node(Dtree.getFrontiera(i - 1));
                    type = findType.getType();
                    String t = "";
                    if (type.equalsIgnoreCase("N_N") || type.equalsIgnoreCase("S_N")) {
                        t = "N";
                    } else {
                        t = "S";
                    }
                    if (t.equalsIgnoreCase("N")) {
                        if (r.equalsIgnoreCase("N_N")) {
                            adjunction_in_N_with_N_N_alpha++;
                        } else if (r.equalsIgnoreCase("N_S")) {
                            adjunction_in_N_with_N_S_alpha++;
                        } else if (r.equalsIgnoreCase("S_N")) {
                            adjunction_in_N_with_S_N_alpha++;
                        }
                    } else if (t.equalsIgnoreCase("S")) {
                        if (r.equalsIgnoreCase("N_N")) {
                            adjunction_in_S_with_N_N_alpha++;
                        } else if (r.equalsIgnoreCase("N_S")) {
                            adjunction_in_S_with_N_S_alpha++;
                        } else if (r.equalsIgnoreCase("S_N")) {
                            adjunction_in_S_with_S_N_alpha++;
                        }
                    }
                }
            }
            // The frontier node at depth i is replaced by the adjunction of Atree onto it. The
            // rest of the tree stays as in original.
            adjunction = makeAdjunctionAlpha(toReplace, Atree, rel2);
            Node newPDT = new Node(Dtree);
            for (Node n : adjunction) {
                // Each candidate starts from original rather than from the previous candidate, so
                // only one frontier level is replaced per tree.
                newPDT = new Node(original);
                Node toAdd = new Node(newPDT.setFrontiera(n, i));
                // The score is the depth plus one, so a root adjunction scores 1 and one at depth
                // 2 scores 3.
                toAdd.setAdjunctionScore(i + 1);
                adjunctionResult.add(toAdd);
            }
        }

        return adjunctionResult;
    }

    /**
     * Makes one relation node per entry in rel, each with Dtree's copy on the left and Atree on
     * the right. All candidates share that one copy and the same Atree object, and an empty rel
     * gives an empty list.
     */
    public ArrayList<Node> makeAdjunctionAlpha(Node Dtree, Node Atree, ArrayList<String> rel) {
        Node partial = new Node(Dtree);
        ArrayList<Node> adj = new ArrayList<>();
        for (String type : rel) {
            Node virtual = new Node();
            virtual.setKind(Node.RELATION);
            virtual.setLeft(partial);
            virtual.setRight(Atree);
            virtual.setType(type);
            adj.add(virtual);
        }
        return adj;
    }

    /**
     * Same chain walk as the alpha variant, but the bottom level gets beta adjunctions and no
     * adjunction score is copied upward.
     */
    public ArrayList<Node> recursiveSiblingHasSubstitutionNodeBeta(Node pdt, Node edt, ArrayList<String> rel1, ArrayList<String> rel2) {
        ArrayList<Node> result = new ArrayList<>();
        ArrayList<Node> recursive = new ArrayList<>();
        Node copy = new Node(pdt);
        if (!pdt.siblingHasSubstitutionNode()) {
            Node adj = new Node(pdt);
            recursive = recursiveAdjunctionBeta(pdt.getSiblingSubstitutionNode(), edt, rel1, rel2);
            for (Node n : recursive) {
                adj = new Node(pdt);
                adj.setSiblingSubstitution(n);
                result.add(adj);
            }
        } else {
            copy = new Node(pdt);
            recursive = recursiveSiblingHasSubstitutionNodeBeta(copy.getSiblingSubstitutionNode(), edt, rel1, rel2);
            for (Node siblingNode : recursive) {
                copy = new Node(pdt);
                (copy).setSiblingSubstitution(siblingNode);
                result.add(copy);
            }
        }
        return result;
    }

    /**
     * Same root-then-frontier walk and scoring as recursiveAdjunctionAlpha, but each placement
     * uses the beta shape. rel1 joins Atree to a new open node, and rel2 joins that pair to the
     * target.
     */
    public ArrayList<Node> recursiveAdjunctionBeta(Node Dtree, Node Atree, ArrayList<String> rel1,
            ArrayList<String> rel2) {
        ArrayList<Node> adjunction = new ArrayList<>();
        int inaltime = Dtree.inaltimeS();
        Node original = new Node(Dtree);
        String type = "";

        if (Start.log) {
            for (String r : rel2) {
                if (r.equalsIgnoreCase("N_N")) {
                    adjunction_in_root_with_N_N_beta++;
                } else if (r.equalsIgnoreCase("N_S")) {
                    adjunction_in_root_with_N_S_beta++;
                } else if (r.equalsIgnoreCase("S_N")) {
                    adjunction_in_root_with_S_N_beta++;
                }
            }
        }

        ArrayList<Node> adjunctionResult = new ArrayList<>();
        adjunction = makeAdjunctionBeta(Dtree, Atree, rel1, rel2);
        for (Node n : adjunction) {
            Node newPDT = new Node(n);
            newPDT.setAdjunctionScore(1);
            adjunctionResult.add(newPDT);
        }

        for (int i = 1; i <= inaltime; i++) {
            Node toReplace = new Node(Dtree.getFrontiera(i));
            if (Start.log) {
                for (String r : rel2) {
                    type = "";
                    Node findType = new Node(Dtree.getFrontiera(i - 1));
                    type = findType.getType();
                    String t = "";
                    if (type.equalsIgnoreCase("N_N") || type.equalsIgnoreCase("S_N")) {
                        t = "N";
                    } else {
                        t = "S";
                    }
                    if (t.equalsIgnoreCase("N")) {
                        if (r.equalsIgnoreCase("N_N")) {
                            adjunction_in_N_with_N_N_beta++;
                        } else if (r.equalsIgnoreCase("N_S")) {
                            adjunction_in_N_with_N_S_beta++;
                        } else if (r.equalsIgnoreCase("S_N")) {
                            adjunction_in_N_with_S_N_beta++;
                        }
                    } else if (t.equalsIgnoreCase("S")) {
                        if (r.equalsIgnoreCase("N_N")) {
                            adjunction_in_S_with_N_N_beta++;
                        } else if (r.equalsIgnoreCase("N_S")) {
                            adjunction_in_S_with_N_S_beta++;
                        } else if (r.equalsIgnoreCase("S_N")) {
                            adjunction_in_S_with_S_N_beta++;
                        }
                    }
                }
            }
            // Frontier counters use rel2 because it names the outer joint placed at that frontier
            // node.
            adjunction = makeAdjunctionBeta(toReplace, Atree, rel1, rel2);
            Node newPDT = new Node(Dtree);
            for (Node n : adjunction) {
                newPDT = new Node(original);
                Node toAdd = new Node(newPDT.setFrontiera(n, i));
                toAdd.setAdjunctionScore(i + 1);
                adjunctionResult.add(toAdd);
            }
        }

        return adjunctionResult;
    }

    /**
     * Builds rel1 × rel2 trees: for each rel1 relation, Atree is joined to an open node, and that
     * pair goes on the right of each rel2 relation with Dtree's copy on the left. Example: 1
     * marker relation and 3 adjunction relations give 3 trees.
     */
    public ArrayList<Node> makeAdjunctionBeta(Node Dtree, Node Atree, ArrayList<String> rel1, ArrayList<String> rel2) {

        Node partial = new Node(Dtree);

        // This one open node is shared by every tree built in this call, and it is marked as a
        // sentence-level node.
        Node substitution = new Node();
        substitution.setSubstitution(Node.SUBSTITUTION);
        substitution.setSentence(Node.SENTENCE);

        ArrayList<Node> adj = new ArrayList<>();
        ArrayList<Node> subst = new ArrayList<>();

        for (String type : rel1) {
            Node subst_virtual1 = new Node();
            subst_virtual1.setKind(Node.RELATION);
            subst_virtual1.setLeft(Atree);
            subst_virtual1.setRight(substitution);
            subst_virtual1.setType(type);
            subst.add(subst_virtual1);
        }

        for (Node s : subst) {
            for (String type : rel2) {
                Node adj_virtual = new Node();
                adj_virtual.setKind(Node.RELATION);
                adj_virtual.setLeft(partial);
                adj_virtual.setRight(s);
                adj_virtual.setType(type);
                adj.add(adj_virtual);
            }
        }

        return adj;
    }

    public ArrayList<Node> substitution(Node pdt, Node edt) {
        ArrayList<Node> substitutionResult = new ArrayList<>();
        return substitutionResult;
    }

    /**
     * Wraps pdt once per relation, with pdt's copy on the left and an open substitution node on
     * the right. The first sentence uses this to leave a slot for a later sentence, and
     * substitution markers use it to keep a slot open. One open node and one copy of pdt are
     * shared by all wrappers.
     */
    public ArrayList<Node> makeSubstitutionGamma(Node pdt, ArrayList<String> rel) {
        Node partial = new Node(pdt);

        ArrayList<Node> subst = new ArrayList<>();

        Node substitution = new Node();
        substitution.setSubstitution(Node.SUBSTITUTION);
        substitution.setSentence(Node.SENTENCE);

        for (String type : rel) {
            Node virtual = new Node();
            virtual.setKind(Node.RELATION);
            virtual.setLeft(partial);
            virtual.setRight(substitution);
            virtual.setType(type);
            subst.add(virtual);
        }

        return subst;

    }

    /**
     * Scores go to the console, while the sentence, clause and vein views go to out. An
     * IOException ends the loop after its stack trace is printed and is not rethrown. out is left
     * open for the caller to close.
     */
    public void viewParagraphTree(ArrayList<Node> PDTs, Writer out) {

        try {
            for (Node root : PDTs) {
                System.out.println("START VIEW SENTENCES--------------------------------");
                System.out.println("sentence representation: " + root.printSentenceTree());
                System.out.println("nr substitution nodes: " + root.nrSubstitutionNode());
                System.out.println("centering  score: " + root.getCenteringScore());
                System.out.println("references  score: " + root.getReferencesScore());
                System.out.println("substitution  score: " + root.getSubstitutionScore());
                System.out.println("total  score: " + root.getTotalScoreExtern());
                // Heads are computed first, because the vein view is built on the tree that
                // calculateHeads returns.
                Node h = new Node(root.calculateHeads());
                Node v = new Node(h.calculateVein());

                out.write("Sentence representation: " + root.printSentenceTree() + "\n");
                out.write("Clause representation: " + root.printClauseTree() + "\n");
                out.write("VEINS representation:\n" + v.printClausesVeins() + "\n");

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Console-only dump of each tree: its views, the ordered frontier, heads, veins and both
     * heights.
     */
    public void viewSentence(ArrayList<Node> PDTs) {
        for (Node pdt : PDTs) {
            System.out.println("START VIEW SENTENCE--------------------------------");
            System.out.println("sentence representation: " + pdt.printSentenceTree());
            System.out.println("clause representation: " + pdt.printClauseTree());
            ArrayList<String> orderedList = pdt.getOrderedFrontierList(pdt);
            System.out.print("Ordered List: ");
            for (String s : orderedList) {
                System.out.print(s + " ");
            }
            System.out.println("");
            Node h = new Node(pdt.calculateHeads());
            System.out.println("HEADS representation:\n" + h.printHeads());
            Node v = new Node(h.calculateVein());
            System.out.println("VEINS representation:\n" + v.printVeins());
            System.out.println("sentence height: " + pdt.inaltimeS());
            System.out.println("clause height:  " + pdt.inaltimeC());
            System.out.println("STOP SENTENCE----------------------------\n");
        }
    }

    /**
     * Scores the candidates and keeps the run at the front of the sorted list whose total external
     * score equals the first one's, at most evaluatePDTg trees. Example: sorted scores 0.9, 0.9,
     * 0.7 with a cap of 5 keep two trees, and a cap of 1 keeps one.
     */
    public ArrayList<Node> evaluate(ArrayList<Node> PDTs, int evaluatePDTg) {
        ArrayList<Node> evalTrees = new ArrayList<>();
        //split the built PDTs in two halves and evaluate each half
        if (PDTs.size() > 1) {
            ArrayList<Node> firstList = new ArrayList<>();
            ArrayList<Node> secondList = new ArrayList<>();
            for (int i = 0; i < PDTs.size() / 2; i++) {
                firstList.add(PDTs.get(i));
            }
            for (int i = PDTs.size() / 2; i < PDTs.size(); i++) {
                secondList.add(PDTs.get(i));
            }
            Evaluate thread1 = new Evaluate(firstList, 1);
            // run is called directly, so each half is evaluated on the calling thread before the
            // next statement starts.
            thread1.run();

            Evaluate thread2 = new Evaluate(secondList, 2);
            thread2.run();

            try {
                thread1.join();
                thread2.join();
                firstList = thread1.getEvalTrees();
                secondList = thread2.getEvalTrees();
                // evalTrees is the first half's own returned list, so addAll extends that list in
                // place.
                evalTrees = firstList;
                evalTrees.addAll(secondList);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // Zero or one tree is scored directly with evaluateSentences. An empty input gives an
            // empty list here.
            for (Node pdt : PDTs) {
                Evaluation eval = new Evaluation(pdt);
                //and compute the position on the score scale
                evalTrees.add(eval.evaluateSentences());
            }
        }
        //sort the PDTs for the final results
        Collections.sort(evalTrees, new ComparatorNodeExtern());
        ArrayList<Node> newPDTg = new ArrayList<>();
        // A sentence for which no trees were built leaves none to keep.
        if (evalTrees.isEmpty()) {
            return newPDTg;
        }
        float score = evalTrees.get(0).getTotalScoreExtern();
        for (Node n : evalTrees) {
            // Scores are compared with exact float equality, so two trees must have identical
            // totals to be kept together.
            if (n.getTotalScoreExtern() == score && evaluatePDTg > 0) {
                newPDTg.add(n);
                score = n.getTotalScoreExtern();
                evaluatePDTg--;
            } else {
                break;
            }
        }
        return newPDTg;
    }

    /**
     * Overwrites output with each tree's clause view and its left and right EDT counts. Any
     * failure to open, encode or write is rethrown as UncheckedIOException.
     */
    public void printToFile(ArrayList<Node> pdts, String output) {
        try {
            Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(output), "UTF-8"));
            for (Node p : pdts) {
                out.write(p.printClauseTree() + "\n"
                        + "p.nrLeftEDT(): " + p.nrLeftEDT() + "\n"
                        + "p.nrLeftEDT(): " + p.nrRightEDT() + "\n"
                        + "p.nrVeinEDT: " + "\n\n");
            }
            out.close();
        } catch (UnsupportedEncodingException e) {
            throw new UncheckedIOException(e);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

    }

    /**
     * Sentence-level counterpart of printToFile: it writes the sentence view with PDT counts, and
     * failures are handled the same way.
     */
    public void printToFileSentence(ArrayList<Node> pdts, String output) {
        try {
            Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(output), "UTF-8"));
            for (Node p : pdts) {
                out.write(p.printSentenceTree() + "\n"
                        + "p.nrLeftPDT(): " + p.nrLeftPDT() + "\n"
                        + "p.nrLeftPDT(): " + p.nrRightPDT() + "\n"
                        + "p.nrVeinPDT: " + "\n\n");
            }
            out.close();
        } catch (UnsupportedEncodingException e) {
            throw new UncheckedIOException(e);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * pdts must not be empty. The first tree goes to output and a second one, if present, to the
     * file of the same folder whose name is "1" + output's name.
     */
    public void printXML(ArrayList<Node> pdts, String output) {
        try {
            Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(output), "UTF-8"));
            // The shared header in DiscourseParser.xml comes first and the closing DOCUMENT tag
            // comes last, so each file holds exactly one tree between them.
            out.write(DiscourseParser.xml.toString());
            out.write(treeRepresentation(pdts.get(0)).toString());
            out.write("</DOCUMENT>");
            out.close();
            if (pdts.size() > 1) {
                File file = new File(output);
                // Example: output "out/doc.xml" gives "out/1doc.xml". If output has no parent
                // folder, getParentFile is null and the file is resolved against the working
                // directory.
                out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(file.getParentFile(), "1" + file.getName())), "UTF-8"));
                out.write(DiscourseParser.xml.toString());
                out.write(treeRepresentation(pdts.get(1)).toString());
                out.write("</DOCUMENT>");
                out.close();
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
     * Wraps the tree's printTreeRepresentation text in a new StringBuilder for printXML.
     */
    public StringBuilder treeRepresentation(Node pdt) {
        StringBuilder sb = new StringBuilder(pdt.printTreeRepresentation());
        return sb;
    }

    /**
     * Only the first clause is checked, longest candidate first, from MarkersList.maxLengthExt
     * down to 1, so a longer marker wins over a shorter one. The sentence must have at least one
     * clause. A first clause with no words yields the default Decision.
     */
    public Decision verifySentence(Sentence s) {
        Decision decision = new Decision();
        Clause first = s.getClauses().get(0);
        ArrayList<Word> words = first.getWords();
        int size = first.getWords().size();
        // Example: with maxLengthExt 3 and a 2-word first clause, length 3 is skipped, then the
        // first two lemmas are tried, then the first lemma alone.
        for (int l = MarkersList.maxLengthExt; l > 0; l--) {
            if (l <= size) {
                Marker m = new Marker();
                int aux = 0;
                // setTEXT is given the lemmas of the first l words in order, with aux running from
                // 0 to l − 1.
                for (int len = 0; len < l; len++) {
                    m.setTEXT(words.get(aux).getLEMMA());
                    aux++;
                }
                // A miss overwrites decision with an unset one, so when nothing matches, the value
                // returned is the one from the shortest length tried.
                decision = isMarker(m);
                if (decision.isDecision()) {
                    return decision;
                }
            }
        }
        return decision;
    }

    /**
     * Scans MarkersList.allMarkersExt in order. The first marker whose text matches and that is
     * marked external decides the result, and later matches are ignored.
     */
    public Decision isMarker(Marker marker) {
        Decision d = new Decision();
        d.setDecision(false);
        for (Marker m : MarkersList.allMarkersExt) {
            if (marker.equalsText(m) && m.isExt()) {
                d.setDecision(true);
                // Only the first nuclearity entry of the marker is read. A plain N_N, N_S or S_N
                // means adjunction with that relation, and the underscore-led forms mean
                // substitution with the matching relation.
                String relation = m.getNucs().get(0);
                if (relation.equalsIgnoreCase("N_N") || relation.equalsIgnoreCase("N_S") || relation.equalsIgnoreCase("S_N")) {
                    d.addRelation(m.getNucs().get(0));
                    d.setType("adjunction");
                } else if (relation.equalsIgnoreCase("_NN")) {
                    d.addRelation("N_N");
                    d.setType("substitution");
                } else if (relation.equalsIgnoreCase("_SN")) {
                    d.addRelation("S_N");
                    d.setType("substitution");
                } else if (relation.equalsIgnoreCase("_NS")) {
                    d.addRelation("N_S");
                    d.setType("substitution");
                } else {
                    // Any other nuclearity still means substitution, but no relation is added to
                    // the decision.
                    d.setType("substitution");
                }
                return d;
            }
        }
        return d;
    }
}
