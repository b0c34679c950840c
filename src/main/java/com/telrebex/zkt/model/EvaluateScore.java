/*
 * Keeps a dimension name with a score that can be changed; after setScore, an already sorted list
 * needs sorting again to restore the order.
 */
package com.telrebex.zkt.model;

/**
 * The running score of one evaluation dimension; sorts highest score first.
 */
public class EvaluateScore implements Comparable<EvaluateScore> {

    private String name;
    private int score;

    public EvaluateScore(String name, int score) {
        this.name = name;
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public int compareTo(EvaluateScore other) {
        // The arguments are swapped: for this 8 against other 5, compare(5, 8) is negative, so 8
        // sorts first.
        return Integer.compare(other.score, score);
    }
}
