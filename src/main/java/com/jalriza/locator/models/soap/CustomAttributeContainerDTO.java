/*
 * Adapts a named node with child areas and a map to IGenericItem so generic item code can read its
 * name, id, children and selection state, and lets it travel in Parcels. Its ksoap2 methods
 * declare no properties, so the serializer writes none of its fields. The two selection flags live
 * only in memory.
 */
package com.jalriza.locator.models.soap;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalriza.locator.interfaces.IGenericItem;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class CustomAttributeContainerDTO extends AttributeContainer implements KvmSerializable, Parcelable,IGenericItem{

    public static final Parcelable.Creator<CustomAttributeContainerDTO> CREATOR = new Parcelable.Creator<CustomAttributeContainerDTO>() {

        @Override
        public CustomAttributeContainerDTO createFromParcel(Parcel in) {
            return new CustomAttributeContainerDTO(in);
        }

        @Override
        public CustomAttributeContainerDTO[] newArray(int size) {
            return new CustomAttributeContainerDTO[size];
        }
    };
    public ArrayOfAreaDTO children;
    public Long id = (long)0;
    public MapDTO map;
    public String name;
    public boolean selected;
    public boolean selectedByClick;
    
    /**
     * Returns the ArrayOfAreaDTO field as a raw Vector, which compiles only because that class is
     * a Vector type.
     */
    @Override
    public Vector children() {
        return children;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }
    @Override
    public boolean getSelectedByClick(){return selectedByClick; }
    @Override
    public void setSelected(boolean selected) {
        this.selected=selected;

    }

    @Override
    public String icon() {
        // This type has no icon, so the result is always the empty string.
        return "";
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public long id() {
        // Unboxes the Long field, which starts at 0.
        return id;
    }

    @Override
    public void setSelectedByClick(boolean clicked) {
        selectedByClick=clicked;

    }
    
  /* (non-Javadoc)
  * @see android.os.Parcelable#describeContents()
  */
 public int describeContents() {
  return 0;
 }
 
 /**
  * Writes the fields into the parcel in the order the parcel
  * constructor reads them back.
  */
 public void writeToParcel(Parcel out, int flags) {
  // Only these four fields are written, so selected and selectedByClick are not parceled and a
  // restored copy starts with both false. The order must match the Parcel constructor.
  out.writeValue(this.children);
  out.writeValue(this.id);
  out.writeValue(this.map);
  out.writeValue(this.name);
  
}
 
 /**
  * Restores an object flattened by writeToParcel, reading the fields
  * in the same order they were written.
  */
 protected CustomAttributeContainerDTO(Parcel in) {
  // The class loader is passed for children and map because they are app types that Parcel must
  // load by class.
  this.children = (ArrayOfAreaDTO)in.readValue(getClass().getClassLoader());
  this.id = (Long)in.readValue(null);
  this.map = (MapDTO)in.readValue(getClass().getClassLoader());
  this.name = (String)in.readValue(null);
  
}

    @Override
    public Object getProperty(int arg0) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Reporting zero properties means ksoap2 requests no indices, so getProperty and
        // getPropertyInfo are not reached through it.
        return 0;
    }

    @Override
    public void getPropertyInfo(int arg0, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo arg2) {
        
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
        
    }

}
