/*
 * Callback that receives the model of a tapped category.
 */
package lantano.fandujokes.InterFace;

import lantano.fandujokes.Model.CategoryModel;

public interface CLickListener {
        void onItemClick(CategoryModel cModel);
    }
