/*
 * Reads every category once in onCreate, shows the titles in a plain ListView and, on a tap,
 * starts JokesList with that category's id under the "CategoryId" extra. The categories field and
 * the adapter's titles share one order, so a list position finds its CategoryModel again.
 */
package lantano.fandujokes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import lantano.fandujokes.InterFace.CLickListener;
import lantano.fandujokes.Model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: lists the joke categories of the bundled database. A tap on one opens JokesList for
 * that category.
 */
public class MainActivity extends Activity implements CLickListener {

    ListView list_category;
    /**
     * Kept after getCategory so the click handler can turn a list position back into a model.
     */
    List<CategoryModel> categories;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        list_category = findViewById(R.id.list_category);
        getCategory();
    }

    private void getCategory() {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(MainActivity.this);
        // The helper is open only around the read, and the categories are read before it closes.
        databaseAccess.open();
        categories = databaseAccess.getCategory();
        databaseAccess.close();

        List<String> titles = new ArrayList<>();
        for (CategoryModel cModel : categories) {
            titles.add(cModel.getCategoryTitle());
        }
        list_category.setAdapter(new ArrayAdapter<>(MainActivity.this,
                android.R.layout.simple_list_item_1, titles));
        list_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Titles were added in the order of categories, so position 1 is
                // categories.get(1).
                MainActivity.this.onItemClick(categories.get(position));
            }
        });
    }

    @Override
    public void onItemClick(CategoryModel cModel) {
        Intent intent = new Intent(MainActivity.this, JokesList.class);
        // JokesList reads this key; MainActivityTest expects School, at position 1, to send 2.
        intent.putExtra("CategoryId", cModel.getCategoryId());
        startActivity(intent);
    }
}
