/*
 * Feeds a list widget one row per AddressUserInfo, reusing each inflated row through a ViewHolder
 * kept in the row's tag. Each row shows an avatar chosen by sex, the name and getmRoleName text,
 * and a letter header. The header appears only when getPositionForSection finds this row to be the
 * first in the list with its first letter. Rows with the same letter must therefore sit together
 * for each group to get exactly one header.
 */
package com.prinotro.oa.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinotro.oa.R;
import com.prinotro.oa.model.user.AddressUserInfo;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter{

    Context context;
    ArrayList<AddressUserInfo> addresses;

    public AddressAdapter(ArrayList<AddressUserInfo> addresses,Context context) {
        this.addresses = addresses;
        this.context = context;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id stays with a position rather than with a person
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        AddressUserInfo item = addresses.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_address, null);
            holder.word = convertView.findViewById(R.id.item_address_word);
            holder.avatar = convertView.findViewById(R.id.item_address_avatar);
            holder.name = convertView.findViewById(R.id.item_address_name);
            holder.apartment = convertView.findViewById(R.id.item_address_apartment);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 2 shows the girl avatar; 1 and any other value the boy avatar a new row starts with.
        int sex = addresses.get(position).getSex();
        if (sex == 1) {
            holder.avatar.setImageResource(R.mipmap.icon_boy);
        } else if (sex == 2) {
            holder.avatar.setImageResource(R.mipmap.icon_girl);
        } else {
            holder.avatar.setImageResource(R.mipmap.icon_boy);
        }
        // Show the letter header only on the first item of each letter group
        int section = getPositionForSection(addresses.get(position).getFirstLetter());
        // Example: first letters a, A, b give section 0 for rows 0 and 1, since the match ignores
        // case, so only row 0 shows the header A. Row 2 maps to 2 and shows B.
        if (position == section) {
            holder.word.setVisibility(View.VISIBLE);
            holder.word.setText(item.getFirstLetter().toUpperCase());
        } else {
            holder.word.setVisibility(View.GONE);
        }
        holder.name.setText(addresses.get(position).getName());
        holder.apartment.setText(addresses.get(position).getmRoleName());
        return convertView;
    }

    /**
     * Scans from index 0 for the first row whose first letter equals str ignoring case and returns
     * that index, or -1 when none matches. Each call is linear in the list size, and getView makes
     * one per row it binds.
     */
    public int getPositionForSection(String str) {
        for (int i = 0; i < getCount(); i++) {
            if (str.equalsIgnoreCase(addresses.get(i).getFirstLetter())) {
                return i;
            }
        }
        return -1;
    }

    final static class ViewHolder {
        TextView word;
        ImageView avatar;
        TextView name;
        TextView apartment;
    }

}
