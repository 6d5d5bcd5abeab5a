/*
 * Builds the candidate discourse trees of one sentence clause by clause, keeping after each step
 * only the best-scoring partial trees. Each clause is scanned by verifySentence and isMarker for a
 * marker at its front or back, which may yield a decision to attach it by adjunction or by
 * substitution with given relations. recursiveAdjunctionAndSubstitution extends every kept tree
 * with the new clause leaf, and evaluate rescores the candidates and keeps those tied with the
 * first after sorting, up to a cap. Substitution leaves an open slot that a later clause must
 * fill, so the count of open slots is checked against the clauses still to come. The three lists
 * are instance state that createSentenceTrees resets on every call.
 */
package uaic.discourse.parser.compute.trees;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;

import uaic.discourse.parser.comparator.ComparatorNodeIntern;
import uaic.discourse.parser.initialisation.Clause;
import uaic.discourse.parser.initialisation.Sentence;
import uaic.discourse.parser.initialisation.Word;
import uaic.discourse.parser.start.Start;

public class CreateSentenceTreesIncremental
{

    private ArrayList<Node> PDTs = new ArrayList<Node>(); // start partial discourse trees

    private ArrayList<Node> PDTg = new ArrayList<Node>(); // gamma partial discourse trees

    /**
     * Holds the leaf node of the first clause; it is reset on each call, so it has exactly one
     * element when read.
     */
    private ArrayList<Node> first = new ArrayList<Node>();

    /**
     * Builds the discourse trees of a sentence incrementally, clause by clause.
     */
    public ArrayList<Node> createSentenceTrees(Sentence s, int maximEDTs, boolean sentenceDecision)
    {
        try
        {
            // Resetting here stops trees from an earlier sentence on the same instance from
            // leaking into this one.
            PDTs = new ArrayList<Node>(); // start partial discourse trees
            PDTg = new ArrayList<Node>(); // gamma partial discourse trees
            first = new ArrayList<Node>();

            // Cap on how many tied best trees survive each per-clause step; the last pass at the
            // end uses maximEDTs instead.
            int evaluatePDTg = Start.maxSentenceTrees_Inc;
            Decision clauseDecision;
            boolean wrong = false;

            ArrayList<Clause> c = s.getClauses();
            System.out.println("incremental: S-" + s.getID());
            int i = 0;
            for (Clause clause : c)
            {
                i++;
                System.out.println(clause.getId() + ": " + clause.getNr());
                // see if there is a decision for considered clause, regarding on sentence decision
                clauseDecision = verifySentence(clause, sentenceDecision);
                // Every clause becomes a leaf with the same scoreEDT of 100 before it is attached.
                Node one = new Node(clause.getId());
                one.setKind(Node.CLAUSE);
                one.setScoreEDT(100);

                if (i == 1)
                {
                    PDTg = new ArrayList<Node>();
                    first.add(one);
                    for (Node f : first)
                    {
                        // On the first clause a substitution marker wraps the leaf in one relation
                        // node per relation, each with an open slot on the right; this is skipped
                        // for a one-clause sentence, where no later clause could fill the slot.
                        if (clauseDecision.getType().equalsIgnoreCase("substitution") && c.size() > 1)
                        {
                            for (Node ff : makeSubstitutionGamma(f, clauseDecision.getRelation(), clauseDecision.getMarker()))
                            {
                                PDTg.add(ff);
                            }
                        } else
                        {
                            PDTg.add(f);
                        }
                    }

                    PDTs = evaluate(PDTg, c, evaluatePDTg);

                } else
                {
                    PDTg = new ArrayList<Node>();
                    // The clause decision is saved so that dropping it for one tree does not carry
                    // over to the next tree in the loop.
                    Decision markerDecision = clauseDecision;

                    for (Node pdt : PDTs)
                    {
                        clauseDecision = markerDecision;
                        wrong = false;

                        // A substitution decision opens one more slot, so it is kept only if the
                        // slots already open in pdt plus the new one fit in the clauses left after
                        // this one. Example: 5 clauses, i = 3, pdt with 2 open slots gives 2 + 1 >
                        // 2, so the decision is dropped for this pdt.
                        if (clauseDecision.isDecision() && clauseDecision.getType().equalsIgnoreCase("substitution") && pdt.nrSubstitutionNodeClause() + 1 > c.size() - i)
                        {
                            // Logs to standard error that the marker is ignored for this tree;
                            // wrong is set so the callee also skips unmarked adjunction here.
                            System.err.println("decision nu luam in considerare");
                            clauseDecision = new Decision();
                            clauseDecision.setDecision(false);
                            wrong = true;

                        }

                        // The clause count and the 1-based index i let the callee compare open
                        // slots with the clauses still to come.
                        ArrayList<Node> adjunctionList = recursiveAdjunctionAndSubstitution(pdt, one, clauseDecision, wrong, c.size(), i);

                        for (Node pdtg : adjunctionList)
                        {
                            PDTg.add(pdtg);
                        }

                    }

                    PDTs = evaluate(PDTg, c, evaluatePDTg);

                }

            }
            // Final rerank of the last beam with the caller's cap; a sentence with no clauses
            // reaches this with an empty list, and evaluate then throws on get(0).
            PDTs = evaluate(PDTs, c, maximEDTs);
        }
        catch (UnsupportedEncodingException e1)
        {
            throw new UncheckedIOException(e1);
        }
        catch (FileNotFoundException e1)
        {
            throw new UncheckedIOException(e1);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }

        return PDTs;

    }

    /**
     * Returns every way to add clause leaf Atree to partial tree Dtree, where c is the total
     * clause count and ii the 1-based index of Atree. With no open slot the clause is adjoined: by
     * any relation with no decision, by the decision relations for an adjunction marker, or
     * through the beta form for a substitution marker. With an open slot and a kept decision, it
     * goes into the node reached by getSiblingSubstitutionNode. Otherwise it fills the open slot
     * directly.
     */
    public ArrayList<Node> recursiveAdjunctionAndSubstitution(Node Dtree, Node Atree, Decision decision, boolean wrong, int c, int ii)
    {
        // copy is the base that substitute is called on, so Dtree itself is passed only to copy
        // constructors.
        Node copy = new Node(Dtree);
        ArrayList<Node> result = new ArrayList<Node>();
        // Node.adjRel is the full relation list, used whenever no marker narrows the relations.
        ArrayList<String> rel2 = Node.adjRel;

        // An empty marker is attached to candidates that no marker motivated.
        Marker marker = new Marker();
        if (!Dtree.hasSubstitutionNodeClause())
        {
            if (!decision.isDecision())
            {
                for (Node n : recursiveAdjunctionAlpha(Dtree, Atree, rel2, marker))
                {
                    result.add(n);
                }
            }

            else if (decision.getType().equalsIgnoreCase("adjunction"))
            {
                for (Node n : recursiveAdjunctionAlpha(Dtree, Atree, decision.getRelation(), decision.getMarker()))
                {
                    result.add(n);
                }
            } else
            {
                // A substitution decision with nothing open: beta pairs the clause with a new open
                // slot under the decision relations, then adjoins that pair under every relation
                // in rel2.
                for (Node n : recursiveAdjunctionBeta(Dtree, Atree, decision.getRelation(), rel2, decision.getMarker()))
                {
                    result.add(n);
                }
            }
        } else if (decision.isDecision() && Dtree.nrSubstitutionNodeClause() <= c - ii)
        {
            if (decision.getType().equalsIgnoreCase("adjunction"))
            {
                // If the node from getSiblingSubstitutionNode has no such node of its own, adjoin
                // there directly; otherwise the recursive helper walks further down that chain.
                if (!Dtree.siblingHasSubstitutionNodeClause())
                {
                    Node alpha = new Node(Dtree);
                    Node sibling = Dtree.getSiblingSubstitutionNode();
                    ArrayList<Node> list = recursiveAdjunctionAlpha(sibling, Atree, decision.getRelation(), decision.getMarker());
                    for (int i = 0; i < list.size(); i++)
                    {
                        alpha = new Node(Dtree);
                        alpha.setSiblingSubstitution(list.get(i));
                        result.add(alpha);
                    }

                } else
                {
                    Node rec = new Node(Dtree);
                    ArrayList<Node> sib = recursiveSiblingHasSubstitutionNodeAlpha(rec.getSiblingSubstitutionNode(), Atree, decision.getRelation(), decision
                            .getMarker());

                    for (Node siblingNode : sib)
                    {
                        rec = new Node(Dtree);
                        rec.setSiblingSubstitution(siblingNode);
                        // The adjunction score is taken from the rebuilt sibling, so it reflects
                        // the level where the clause was adjoined inside it.
                        rec.setAdjunctionScore(siblingNode.getAdjunctionScore());
                        result.add(rec);
                    }

                }

            } else
            {
                if (!Dtree.siblingHasSubstitutionNodeClause())
                {

                    Node newNode = new Node();

                    for (Node n : makeSubstitutionGamma(Atree, decision.getRelation(), decision.getMarker()))
                    {
                        newNode = new Node(Dtree);

                        // The substitute result is wrapped in a new Node; adjunctionScore 0 marks
                        // this candidate as a substitution, not an adjunction.
                        newNode = new Node(copy.substitute(copy, n));
                        newNode.setAdjunctionScore(0);
                        result.add(newNode);
                    }
                } else
                {
                    Node rec = new Node(Dtree);
                    ArrayList<Node> recurs = recursiveSiblingHasSubstitutionNodeGamma(rec.getSiblingSubstitutionNode(), Atree, decision.getRelation(), decision
                            .getMarker());

                    for (Node siblingNode : recurs)
                    {
                        rec = new Node(Dtree);
                        rec.setSiblingSubstitution(siblingNode);
                        rec.setAdjunctionScore(0);
                        result.add(rec);
                    }
                }
                if (!Dtree.siblingHasSubstitutionNodeClause())
                {
                    Node alpha = new Node(Dtree);
                    Node sibling = Dtree.getSiblingSubstitutionNode();
                    ArrayList<Node> list = recursiveAdjunctionBeta(sibling, Atree, decision.getRelation(), rel2, decision.getMarker());
                    for (int i = 0; i < list.size(); i++)
                    {
                        alpha = new Node(Dtree);
                        alpha.setSiblingSubstitution(list.get(i));
                        result.add(alpha);
                    }

                } else
                {
                    Node rec = new Node(Dtree);
                    ArrayList<Node> sib = recursiveSiblingHasSubstitutionNodeBeta(rec.getSiblingSubstitutionNode(), Atree, decision.getRelation(), rel2, decision
                            .getMarker());

                    for (Node siblingNode : sib)
                    {
                        rec = new Node(Dtree);
                        rec.setSiblingSubstitution(siblingNode);
                        result.add(rec);
                    }

                }

            }
        } else
        {
            // Reached with no decision, or with a decision when the open slots already need every
            // remaining clause; the clause then fills the open slot, and the score is 0.
            if (Dtree.siblingHasSubstitutionNodeClause())
            {
                Node rec = new Node(Dtree);
                ArrayList<Node> recurs = recursiveSiblingHasSubstitutionNodeDelta(rec.getSiblingSubstitutionNode(), Atree);

                for (Node siblingNode : recurs)
                {
                    rec = new Node(Dtree);
                    rec.setSiblingSubstitution(siblingNode);
                    rec.setAdjunctionScore(0);
                    result.add(rec);
                }
            } else
            {
                Node newNode = new Node(copy.substitute(copy, Atree));
                newNode.setAdjunctionScore(0);
                result.add(newNode);
            }

            // Unmarked adjunction into the sibling is also offered, unless the caller dropped a
            // substitution marker. Example: c = 5, ii = 3 and 2 open slots gives 2 <= 2, so both
            // are tried; with 3 slots only filling is offered, because each remaining clause must
            // close one.
            if (!wrong && Dtree.nrSubstitutionNodeClause() <= c - ii)
            {
                if (!Dtree.siblingHasSubstitutionNodeClause())
                {
                    Node alpha = new Node(Dtree);
                    Node sibling = Dtree.getSiblingSubstitutionNode();

                    ArrayList<Node> list = recursiveAdjunctionAlpha(sibling, Atree, rel2, marker);
                    for (int i = 0; i < list.size(); i++)
                    {
                        alpha = new Node(Dtree);
                        alpha.setSiblingSubstitution(list.get(i));
                        result.add(alpha);
                    }

                } else
                {
                    Node rec = new Node(Dtree);
                    ArrayList<Node> sib = recursiveSiblingHasSubstitutionNodeAlpha(rec.getSiblingSubstitutionNode(), Atree, rel2, marker);

                    for (Node siblingNode : sib)
                    {
                        rec = new Node(Dtree);
                        rec.setSiblingSubstitution(siblingNode);
                        rec.setAdjunctionScore(siblingNode.getAdjunctionScore());
                        result.add(rec);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Walks down getSiblingSubstitutionNode while siblingHasSubstitutionNodeClause holds; at the
     * bottom it substitutes edt into the open slot. Each level then puts the rebuilt child back
     * with setSiblingSubstitution, so the result is the whole path with the clause filled in.
     */
    public ArrayList<Node> recursiveSiblingHasSubstitutionNodeDelta(Node pdt, Node edt)
    {
        Node result = new Node(pdt);
        Node copy = new Node(pdt);
        ArrayList<Node> res = new ArrayList<Node>();

        if (pdt.siblingHasSubstitutionNodeClause())
        {
            result = new Node(copy);

            for (Node siblingNode : recursiveSiblingHasSubstitutionNodeDelta(result.getSiblingSubstitutionNode(), edt))
            {
                result.setSiblingSubstitution(siblingNode);
                res.add(result);
            }
            return res;
        } else
        {

            result = new Node(copy.substitute(copy, edt));
            res.add(result);
            return res;
        }

    }

    /**
     * Same descent as the delta form, but at the bottom each relation in rel1 gives one candidate:
     * edt wrapped by makeSubstitutionGamma in a relation with a new open slot, then substituted
     * into the old one.
     */
    public ArrayList<Node> recursiveSiblingHasSubstitutionNodeGamma(Node pdt, Node edt, ArrayList<String> rel1, Marker m)
    {
        Node result = new Node(pdt);
        Node copy = new Node(pdt);
        ArrayList<Node> res = new ArrayList<Node>();

        if (!pdt.siblingHasSubstitutionNodeClause())
        {
            for (Node n : makeSubstitutionGamma(edt, rel1, m))
            {
                result = new Node(pdt);
                result = new Node(copy.substitute(copy, n));
                res.add(result);
            }
            return res;
        } else
        {
            result = new Node(copy);
            for (Node siblingNode : recursiveSiblingHasSubstitutionNodeGamma(result.getSiblingSubstitutionNode(), edt, rel1, m))
            {
                result.setSiblingSubstitution(siblingNode);
                res.add(result);
            }
            return res;
        }

    }

    /**
     * Descends the chain the same way; at the deepest level it adjoins edt into that level's
     * sibling with recursiveAdjunctionAlpha. Each result is placed into a fresh copy of pdt, and
     * its adjunction score is passed up.
     */
    public ArrayList<Node> recursiveSiblingHasSubstitutionNodeAlpha(Node pdt, Node edt, ArrayList<String> rel2, Marker marker)
    {
        ArrayList<Node> result = new ArrayList<Node>();
        ArrayList<Node> recursive = new ArrayList<Node>();
        Node copy = new Node(pdt);

        if (!pdt.siblingHasSubstitutionNodeClause())
        {
            // adj is set to a fresh copy of pdt for each candidate, so no two results share a
            // parent node.
            Node adj = new Node(pdt);
            recursive = recursiveAdjunctionAlpha(pdt.getSiblingSubstitutionNode(), edt, rel2, marker);
            for (Node n : recursive)
            {
                adj = new Node(pdt);
                adj.setSiblingSubstitution(n);
                adj.setAdjunctionScore(n.getAdjunctionScore());
                result.add(adj);
            }

            return result;
        } else
        {
            copy = new Node(pdt);
            recursive = recursiveSiblingHasSubstitutionNodeAlpha(copy.getSiblingSubstitutionNode(), edt, rel2, marker);
            for (Node siblingNode : recursive)
            {
                copy = new Node(pdt);
                copy.setSiblingSubstitution(siblingNode);
                copy.setAdjunctionScore(siblingNode.getAdjunctionScore());
                result.add(copy);
            }

            return result;

        }
    }

    /**
     * Tries adjunction at the root (score 1) and at each level i from 1 to inaltimeC of the
     * subtree from getFrontiera(i) (score i + 1). Example: inaltimeC 2 and 3 relations give 3
     * trees each at scores 1, 2 and 3, 9 in all.
     */
    public ArrayList<Node> recursiveAdjunctionAlpha(Node Dtree, Node Atree, ArrayList<String> rel1, Marker marker)
    {
        ArrayList<Node> adjunction = new ArrayList<Node>();
        int inaltime = Dtree.inaltimeC();
        Node original = new Node(Dtree);
        ArrayList<Node> adjunctionResult = new ArrayList<Node>();

        adjunction = makeAdjunctionAlpha(Dtree, Atree, rel1, marker);
        for (Node n : adjunction)
        {
            Node newPDT = new Node(n);
            newPDT.setAdjunctionScore(1);
            adjunctionResult.add(newPDT);
        }
        for (int i = 1; i <= inaltime; i++)
        {
            Node toReplace = new Node(Dtree.getFrontiera(i));
            adjunction = makeAdjunctionAlpha(toReplace, Atree, rel1, marker);
            Node newPDT = new Node(Dtree);
            for (Node n : adjunction)
            {
                // Each candidate is built from a fresh copy of the input, so the level-i
                // replacement made by setFrontiera applies to that candidate alone.
                newPDT = new Node(original);
                Node toAdd = new Node(newPDT.setFrontiera(n, i));
                toAdd.setAdjunctionScore(i + 1);
                adjunctionResult.add(toAdd);

            }
        }

        return adjunctionResult;

    }

    /**
     * Makes one relation node per entry of rel, with a copy of Dtree as left child and Atree as
     * right child, all tagged with the same marker. An empty rel gives an empty list. All
     * candidates share that one left copy and the Atree object.
     */
    public ArrayList<Node> makeAdjunctionAlpha(Node Dtree, Node Atree, ArrayList<String> rel, Marker marker)
    {
        Node partial = new Node(Dtree);
        ArrayList<Node> adj = new ArrayList<Node>();

        for (String type : rel)
        {
            Node virtual = new Node();
            virtual.setKind(Node.RELATION);
            virtual.setLeft(partial);
            virtual.setRight(Atree);
            virtual.setType(type);
            virtual.addMarker(marker);

            adj.add(virtual);
        }

        return adj;
    }

    /**
     * Beta counterpart of the alpha sibling walk: at the deepest level it adjoins edt into the
     * sibling with recursiveAdjunctionBeta, then rebuilds each level in a fresh copy of pdt.
     * Unlike the alpha form, it does not copy adjunction scores up.
     */
    public ArrayList<Node> recursiveSiblingHasSubstitutionNodeBeta(Node pdt, Node edt, ArrayList<String> rel1, ArrayList<String> rel2, Marker m)
    {
        ArrayList<Node> result = new ArrayList<Node>();
        ArrayList<Node> recursive = new ArrayList<Node>();
        Node copy = new Node(pdt);

        if (!pdt.siblingHasSubstitutionNodeClause())
        {
            Node adj = new Node(pdt);
            recursive = recursiveAdjunctionBeta(pdt.getSiblingSubstitutionNode(), edt, rel1, rel2, m);
            for (Node n : recursive)
            {
                adj = new Node(pdt);
                adj.setSiblingSubstitution(n);
                result.add(adj);
            }

            return result;
        } else
        {
            copy = new Node(pdt);
            recursive = recursiveSiblingHasSubstitutionNodeBeta(copy.getSiblingSubstitutionNode(), edt, rel1, rel2, m);
            for (Node siblingNode : recursive)
            {
                copy = new Node(pdt);
                copy.setSiblingSubstitution(siblingNode);
                result.add(copy);
            }

            return result;

        }
    }

    /**
     * Same root-plus-levels pattern as recursiveAdjunctionAlpha, giving scores 1 to inaltimeC + 1,
     * but each attached piece is the clause paired with a new open slot.
     */
    public ArrayList<Node> recursiveAdjunctionBeta(Node pdt, Node edt, ArrayList<String> rel1, ArrayList<String> rel2, Marker marker)
    {
        ArrayList<Node> adjunction = new ArrayList<Node>();
        int inaltime = pdt.inaltimeC();
        Node original = new Node(pdt);
        ArrayList<Node> adjunctionResult = new ArrayList<Node>();

        adjunction = makeAdjunctionBeta(pdt, edt, rel1, rel2, marker);
        for (Node n : adjunction)
        {
            Node newPDT = new Node(n);
            newPDT.setAdjunctionScore(1);
            adjunctionResult.add(newPDT);
        }
        for (int i = 1; i <= inaltime; i++)
        {
            Node toReplace = new Node(pdt.getFrontiera(i));
            adjunction = makeAdjunctionBeta(toReplace, edt, rel1, rel2, marker);
            Node newPDT = new Node(pdt);
            for (Node n : adjunction)
            {
                newPDT = new Node(original);
                Node toAdd = new Node(newPDT.setFrontiera(n, i));
                toAdd.setAdjunctionScore(i + 1);
                adjunctionResult.add(toAdd);

            }
        }

        return adjunctionResult;
    }

    /**
     * First builds one inner node per rel1 entry, with the clause as left and an open slot as
     * right, tagged with marker m. Each inner node then goes under an outer node for every rel2
     * entry, with section on the left. Example: 1 decision relation and k relations in rel2 give k
     * trees; outer nodes get no marker.
     */
    public ArrayList<Node> makeAdjunctionBeta(Node section, Node edt, ArrayList<String> rel1, ArrayList<String> rel2, Marker m)
    {
        Node partial = new Node(section);
        Node substitution = new Node();
        // The open slot is a CLAUSE node flagged SUBSTITUTION; the one instance is shared by every
        // inner node built here.
        substitution.setSubstitution(Node.SUBSTITUTION);
        substitution.setKind(Node.CLAUSE);
        ArrayList<Node> adj = new ArrayList<Node>();
        ArrayList<Node> subst = new ArrayList<Node>();

        for (String type : rel1)
        { // this is adjunction with substitution nodes of the clause to be added
            Node subst_virtual1 = new Node();
            subst_virtual1.setKind(Node.RELATION);
            subst_virtual1.setLeft(edt);// new clause nucleus
            subst_virtual1.setRight(substitution);// substitution node
            subst_virtual1.setType(type);
            subst_virtual1.addMarker(m);
            subst.add(subst_virtual1);
        }

        for (Node s : subst)
        {
            for (String type : rel2)
            {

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

    /**
     * Wraps a copy of pdt as left child of one relation node per entry of rel, each with the same
     * open slot as right child and tagged with m. A later clause can then fill the slot through
     * substitute.
     */
    public ArrayList<Node> makeSubstitutionGamma(Node pdt, ArrayList<String> rel, Marker m)
    {
        Node partial = new Node(pdt);
        ArrayList<Node> subst = new ArrayList<Node>();
        Node substitution = new Node();
        substitution.setSubstitution(Node.SUBSTITUTION);
        substitution.setKind(Node.CLAUSE);

        for (String type : rel)
        {
            Node virtual = new Node();
            virtual.setKind(Node.RELATION);
            virtual.setLeft(partial);
            virtual.setRight(substitution);
            virtual.setType(type);
            virtual.addMarker(m);
            subst.add(virtual);
        }

        return subst;

    }

    /**
     * Each tree is scored by Evaluation.evaluateClauses, and the returned nodes are sorted by
     * ComparatorNodeIntern. Only the leading run whose getTotalScoreIntern equals the first tree's
     * score is kept, at most evaluatePDTg of them. Example: sorted scores 9, 9, 9, 7 with cap 2
     * keep the first two. A cap of 0 or less returns an empty list.
     */
    public ArrayList<Node> evaluate(ArrayList<Node> PDTs, ArrayList<Clause> clauses, int evaluatePDTg) throws IOException
    {
        ArrayList<Node> evalTrees = new ArrayList<Node>();
        for (Node pdt : PDTs)
        {
            Evaluation eval = new Evaluation(pdt);
            evalTrees.add(eval.evaluateClauses());
        }

        Collections.sort(evalTrees, new ComparatorNodeIntern());
        ArrayList<Node> newPDTg = new ArrayList<Node>();
        // An empty input list makes get(0) throw IndexOutOfBoundsException.
        float score = evalTrees.get(0).getTotalScoreIntern();
        for (Node n : evalTrees)
        {
            // Scores are compared with exact float equality, and the loop stops at the first
            // differing score because the list is sorted.
            if (n.getTotalScoreIntern() == score && evaluatePDTg > 0)
            {
                newPDTg.add(n);
                score = n.getTotalScoreIntern();
                evaluatePDTg--;

            } else
            {
                break;
            }

        }
        return newPDTg;
    }

    /**
     * Scans every window of l lemmas, l from MarkersList.maxLength down to 1, so longer markers
     * are tried first. A window is FRONT if only punctuation from CreateDiscourseTrees.punct
     * precedes it, and BACK if it reaches the end or only punctuation follows. The first FRONT
     * match wins and also blocks later BACK checks. A front decision is returned before a back
     * one.
     */
    public Decision verifySentence(Clause c, boolean decS)
    {
        boolean startPosition = false;
        boolean endPosition = false;

        // When decS is set, clause number 0 starts with startPosition true; that skips the FRONT
        // test and, through the BACK guard, the BACK test too, so the returned decision comes
        // straight from new Decision().
        if (c.getNr() == 0 && decS)
        {
            startPosition = true;
        }
        Decision decision = new Decision();
        Decision startDecision = new Decision();
        Decision endDecision = new Decision();

        ArrayList<Word> words = c.getWords();
        int size = c.getWords().size();
        int i, l, len, in, sf, aux;
        for (l = MarkersList.maxLength; l > 0; l--)
        {
            // A clause shorter than l gives a bound of zero or less, so no window of that length
            // is tried.
            for (i = 0; i < size - l + 1; i++)
            {
                Marker m = new Marker();

                aux = i;
                for (len = 0; len < l; len++)
                {
                    m.setTEXT(words.get(aux).getLEMMA());
                    aux++;
                }
                String position = "";
                if (i != 0)
                {
                    boolean inc = true;
                    for (in = 0; in < i; in++)
                    {
                        if (!CreateDiscourseTrees.punct.contains(words.get(in).getLEMMA()))
                        {
                            inc = false;
                            break;
                        }
                    }
                    if (inc)
                    {
                        position = "FRONT";
                    } else
                    {
                        // Example: 4 words and a 2-word window at i = 2 ends at index 4 == size,
                        // so it is BACK; at i = 1 it is FRONT only if word 0 is punctuation.
                        if (i + m.getMarkerLength() == size)
                        {
                            position = "BACK";
                        } else
                        {
                            boolean sfr = true;
                            for (sf = i + m.getMarkerLength(); sf < size; sf++)
                            {
                                if (!CreateDiscourseTrees.punct.contains(words.get(sf).getLEMMA()))
                                {
                                    sfr = false;
                                }
                            }
                            if (sfr)
                            {
                                position = "BACK";
                            }
                        }

                    }

                } else
                {
                    position = "FRONT";
                }
                if (!position.equalsIgnoreCase(""))
                {

                    if (position.equalsIgnoreCase("FRONT") && !startPosition)
                    {
                        m.setPosition(position);
                        decision = isMarker(m, "FRONT");
                        if (decision.isDecision())
                        {
                            startPosition = true;
                            startDecision = decision;
                        }
                    } else
                    {
                        // A FRONT window seen after a front match also lands here, but it fails
                        // the BACK test, so later front matches are ignored.
                        if (position.equalsIgnoreCase("BACK") && !endPosition && !startPosition)
                        {
                            m.setPosition(position);
                            decision = isMarker(m, "BACK");
                            if (decision.isDecision())
                            {
                                endPosition = true;
                                endDecision = decision;
                            }
                        }

                    }

                }
            }
        }
        if (startDecision.isDecision())
        {
            return startDecision;
        } else
        {
            return endDecision;
        }
    }

    /**
     * Looks up the first entry of MarkersList.allMarkersInt whose text equals the candidate and
     * reads the first code from getNucs. At FRONT, N_N, N_S and S_N mean adjunction, while _NN,
     * _SN and _NS mean substitution under N_N, S_N and N_S. At BACK the plain codes mean
     * substitution, while NN_, SN_ and NS_ mean adjunction under N_N, S_N and N_S.
     */
    public Decision isMarker(Marker marker, String position)
    {
        Decision d = new Decision();
        d.setDecision(false);
        for (Marker m : MarkersList.allMarkersInt)
        {
            if (marker.equalsText(m))
            {
                String relation = m.getNucs().get(0);
                if (position.equalsIgnoreCase("FRONT"))
                {
                    if (relation.equalsIgnoreCase("N_N") || relation.equalsIgnoreCase("N_S") || relation.equalsIgnoreCase("S_N"))
                    {
                        d.setDecision(true);
                        d.addRelation(m.getNucs().get(0));
                        d.setType("adjunction");
                        d.setMarker(marker);
                    } else
                    {
                        if (relation.equalsIgnoreCase("_NN") || relation.equalsIgnoreCase("_SN") || relation.equalsIgnoreCase("_NS"))
                        {
                            d.setDecision(true);
                            if (relation.equalsIgnoreCase("_NN"))
                            {
                                d.addRelation("N_N");
                            } else
                            {
                                if (relation.equalsIgnoreCase("_SN"))
                                {
                                    d.addRelation("S_N");
                                } else
                                {
                                    if (relation.equalsIgnoreCase("_NS"))
                                    {
                                        d.addRelation("N_S");
                                    }
                                }
                            }
                            d.setType("substitution");
                            d.setMarker(marker);
                        }
                    }
                } else
                {
                    if (position.equalsIgnoreCase("BACK"))
                    {
                        if (relation.equalsIgnoreCase("N_N") || relation.equalsIgnoreCase("N_S") || relation.equalsIgnoreCase("S_N"))
                        {
                            d.setDecision(true);
                            d.addRelation(m.getNucs().get(0));
                            d.setType("substitution");
                            d.setMarker(marker);
                        } else
                        {
                            if (relation.equalsIgnoreCase("NN_") || relation.equalsIgnoreCase("SN_") || relation.equalsIgnoreCase("NS_"))
                            {
                                d.setDecision(true);
                                if (relation.equalsIgnoreCase("NN_"))
                                {
                                    d.addRelation("N_N");
                                } else
                                {
                                    if (relation.equalsIgnoreCase("SN_"))
                                    {
                                        d.addRelation("S_N");
                                    } else
                                    {
                                        if (relation.equalsIgnoreCase("NS_"))
                                        {
                                            d.addRelation("N_S");
                                        }
                                    }
                                }
                                d.setType("adjunction");
                                d.setMarker(marker);

                            }
                        }
                    }
                }
                // The search stops at the first text match even when its code fits neither case
                // for this position; the decision then stays false.
                break;
            }
        }

        return d;
    }

}
