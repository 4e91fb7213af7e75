/*
 * Reports a tap on a recycler view row together with its position.
 */
package se.velrivik.livescore.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerItemClickListener {

  void onItemClick(RecyclerView parent, View view, int position);

}
