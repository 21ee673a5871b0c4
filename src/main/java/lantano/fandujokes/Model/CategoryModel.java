/*
 * Plain holder for one category: MainActivity lists categoryTitle and passes categoryId on to
 * JokesList as the CategoryId extra.
 */
package lantano.fandujokes.Model;

/**
 * One CategoryTable row as filled by DatabaseAccess.getCategory.
 */
public class CategoryModel {
    private int categoryId;
    private String categoryTitle;
    private String categoryImage;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }
}
