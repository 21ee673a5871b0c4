/*
 * Holds one row of JokesTable as filled by DatabaseAccess.getJokes, with plain getters and setters
 * that apply no checks.
 */
package lantano.fandujokes.Model;

public class JokesModel {
    private int jokeId;
    private int categoryId;
    private String jokeDesc;
    /**
     * Copied from the table's fourth column; shareIt in JokesList does not update it.
     */
    private int shareCount;
    /**
     * getJokes never sets this, so it stays false unless a caller sets it.
     */
    private boolean markFavo;

    public int getJokeId() {
        return jokeId;
    }

    public void setJokeId(int jokeId) {
        this.jokeId = jokeId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getJokeDesc() {
        return jokeDesc;
    }

    public void setJokeDesc(String jokeDesc) {
        this.jokeDesc = jokeDesc;
    }



    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public boolean isMarkFavo() {
        return markFavo;
    }

    public void setMarkFavo(boolean markFavo) {
        this.markFavo = markFavo;
    }
}
