/*
 * Models one area node of a location tree and moves it between three forms: a ksoap2 SoapObject
 * parsed in the two-argument constructor, the indexed property view KvmSerializable exposes for
 * outgoing SOAP, and an Android Parcel. As an IGenericItem it lets TreeItemManager walk children
 * and zones and toggle the two selection flags, which live only in memory. The ten wire properties
 * share one index order in getProperty and getPropertyInfo, and the parcel writes and reads the
 * same ten in one fixed order. Zones are not filled by any conversion here and start as an empty
 * list.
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
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AreaDTO extends AttributeContainer implements KvmSerializable, Parcelable, IGenericItem {


    /**
     * Nested child areas; stays null when the SOAP input has no children element, and
     * TreeItemManager reaches it through children().
     */
    public ArrayOfAreaDTO children;
    public String description;
    /**
     * id, sequence and version default to 0, so getProperty can return them without a nil check
     * when the SOAP input omits them.
     */
    public Long id = 0L;
    public MapDTO map;
    public String name;
    public AreaDTO parent;
    public Boolean permitted;
    public Boolean populated;
    public Integer sequence = 0;
    public Integer version = 0;
    /**
     * zones starts empty and is set by neither the SOAP constructor nor the parcel, so it holds
     * only what other code adds.
     */
    public ArrayOfZoneDTO zones=new ArrayOfZoneDTO();

    /**
     * The selection flags are kept in memory only: they are neither sent over SOAP nor written to
     * the parcel, so a copy built from either source starts unselected.
     */
    public boolean selected=false;
    public boolean selectedByClick=false;
    
    public AreaDTO () { }

    /**
     * Reads the ten values in exactly the order writeToParcel writes them. App-defined types
     * (children, map, parent) are read with this class's loader, while String, Long, Boolean and
     * Integer need none.
     */
    protected AreaDTO(Parcel in) {
        children = (ArrayOfAreaDTO) in.readValue(getClass().getClassLoader());
        description = (String) in.readValue(null);
        id = (Long) in.readValue(null);
        map = (MapDTO) in.readValue(getClass().getClassLoader());
        name = (String) in.readValue(null);
        parent = (AreaDTO) in.readValue(getClass().getClassLoader());
        permitted = (Boolean) in.readValue(null);
        populated = (Boolean) in.readValue(null);
        sequence = (Integer) in.readValue(null);
        version = (Integer) in.readValue(null);
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<AreaDTO> CREATOR = new Creator<AreaDTO>() {
        @Override
        public AreaDTO createFromParcel(Parcel in) {
            return new AreaDTO(in);
        }

        @Override
        public AreaDTO[] newArray(int size) {
            return new AreaDTO[size];
        }
    };

    /**
     * Null input keeps every default. Otherwise each property of a SoapObject is matched by name,
     * converted and followed by continue, so unknown names and null values are skipped and the
     * field keeps its default.
     */
    public AreaDTO(Object obj, ExtendedSoapSerializationEnvelope __envelope) {
        if ( obj == null ) { return; }

        AttributeContainer inObj=(AttributeContainer) obj;

        if(inObj instanceof SoapObject) {
            SoapObject soap = (SoapObject) inObj;
            int size = soap.getPropertyCount();
            for (int i0=0;i0<size;i0++) {
                PropertyInfo info = soap.getPropertyInfo(i0);
                Object obj2 = info.getValue();

                // Parsing of the child list is delegated to ArrayOfAreaDTO, passed the same
                // envelope.
                if ( info.name.equals("children") ) {
                    if ( obj2!= null){
                        children = new ArrayOfAreaDTO(obj2, __envelope);
                    }
                    continue;
                }

                if ( info.name.equals("description") ) {
                    if ( obj2!= null){
                        if ( obj2.getClass().equals(SoapPrimitive.class) ) {
                            SoapPrimitive j = (SoapPrimitive) obj2;
                            if ( j.toString() != null) {
                                description = j.toString();
                            }
                        }
                        else if ( obj2 instanceof String ) {
                            description = (String) obj2;
                        }
                    }
                    continue;
                }

                // Text from a SoapPrimitive goes through Long.valueOf, so "42" gives 42L and
                // non-numeric text throws NumberFormatException.
                if ( info.name.equals("id") ) {
                    if ( obj2!= null){
                        if ( obj2.getClass().equals(SoapPrimitive.class) ) {
                            SoapPrimitive j = (SoapPrimitive) obj2;
                            if ( j.toString() != null) {
                                id = Long.valueOf(j.toString());
                            }
                        }
                        else if ( obj2 instanceof Long ) {
                            id = (Long) obj2;
                        }
                    }
                    continue;
                }

                // Complex values are handed to the envelope's get with the target class instead of
                // being parsed here; parent below is handled the same way.
                if ( info.name.equals("map") ) {
                    if ( obj2!= null){
                        map = (MapDTO)__envelope.get(obj2, MapDTO.class, false);
                    }
                    continue;
                }

                if ( info.name.equals("name") ) {
                    if ( obj2!= null){
                        if ( obj2.getClass().equals(SoapPrimitive.class) ) {
                            SoapPrimitive j = (SoapPrimitive) obj2;
                            if ( j.toString() != null) {
                                name = j.toString();
                            }
                        }
                        else if ( obj2 instanceof String ) {
                            name = (String) obj2;
                        }
                    }
                    continue;
                }

                if ( info.name.equals("parent") ) {
                    if ( obj2!= null){
                        parent = (AreaDTO)__envelope.get(obj2, AreaDTO.class, false);
                    }
                    continue;
                }

                // Boolean.valueOf yields true only for "true" in any letter case; any other text,
                // such as "1", gives false.
                if ( info.name.equals("permitted") ) {
                    if ( obj2!= null){
                        if ( obj2.getClass().equals(SoapPrimitive.class) ) {
                            SoapPrimitive j = (SoapPrimitive) obj2;
                            if ( j.toString() != null) {
                                permitted = Boolean.valueOf(j.toString());
                            }
                        }
                        else if ( obj2 instanceof Boolean ) {
                            permitted = (Boolean) obj2;
                        }
                    }
                    continue;
                }

                // new Boolean(String) follows the same rule as Boolean.valueOf above.
                if ( info.name.equals("populated") ) {
                    if ( obj2!= null){
                        if ( obj2.getClass().equals(SoapPrimitive.class) ) {
                            SoapPrimitive j = (SoapPrimitive) obj2;
                            if ( j.toString() != null) {
                                populated = new Boolean(j.toString());
                            }
                        }
                        else if ( obj2 instanceof Boolean ) {
                            populated = (Boolean) obj2;
                        }
                    }
                    continue;
                }

                // Integer.parseInt rejects non-numeric or out-of-range text with
                // NumberFormatException; e.g. "3000000000" exceeds Integer.MAX_VALUE.
                if ( info.name.equals("sequence") ) {
                    if ( obj2!= null){
                        if ( obj2.getClass().equals(SoapPrimitive.class) ) {
                            SoapPrimitive j = (SoapPrimitive) obj2;
                            if ( j.toString() != null) {
                                sequence = Integer.parseInt(j.toString());
                            }
                        }
                        else if ( obj2 instanceof Integer ) {
                            sequence = (Integer) obj2;
                        }
                    }
                    continue;
                }

                if ( info.name.equals("version") ) {
                    if ( obj2!= null){
                        if ( obj2.getClass().equals(SoapPrimitive.class) ) {
                            SoapPrimitive j = (SoapPrimitive) obj2;
                            if ( j.toString() != null) {
                                version = Integer.parseInt(j.toString());
                            }
                        }
                        else if ( obj2 instanceof Integer ) {
                            version = (Integer) obj2;
                        }
                    }
                    continue;
                }

            }

        }
    }

    /**
     * Index order 0–9 must match getPropertyInfo. Null references map to
     * SoapPrimitive.NullNilElement, so the property is marked nil instead of left as Java null;
     * id, sequence and version are returned as they are, and any other index gives null.
     */
    @Override
    public Object getProperty(int arg0) {
        if ( arg0 == 0) return children!=null?children:SoapPrimitive.NullNilElement;    
        if ( arg0 == 1) return description!=null?description:SoapPrimitive.NullNilElement;    
        if ( arg0 == 2) return id;    
        if ( arg0 == 3) return map!=null?map:SoapPrimitive.NullNilElement;    
        if ( arg0 == 4) return name!=null?name:SoapPrimitive.NullNilElement;    
        if ( arg0 == 5) return parent!=null?parent:SoapPrimitive.NullNilElement;    
        if ( arg0 == 6) return permitted!=null?permitted:SoapPrimitive.NullNilElement;    
        if ( arg0 == 7) return populated!=null?populated:SoapPrimitive.NullNilElement;    
        if ( arg0 == 8) return sequence;    
        if ( arg0 == 9) return version;    
        return null;
    }

    /**
     * Must equal the number of indices handled in getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
        return 10;
    }

    /**
     * Fills the caller's PropertyInfo in place for the given index. children is typed as a vector
     * and map and parent by their DTO classes; an index outside 0–9 leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if ( index == 0 ) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "children";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if ( index == 1 ) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if ( index == 2 ) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if ( index == 3 ) {
            info.type = MapDTO.class;
            info.name = "map";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if ( index == 4 ) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if ( index == 5 ) {
            info.type = AreaDTO.class;
            info.name = "parent";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if ( index == 6 ) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "permitted";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if ( index == 7 ) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "populated";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if ( index == 8 ) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "sequence";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
        if ( index == 9 ) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "version";
            info.namespace= "http://location.dto.api.mobileview.aeroscout.com";
        }
    }

    /**
     * Ignored: the fields are filled only by the constructors or by direct assignment.
     */
    @Override
    public void setProperty(int index, Object arg1) {
    }


    /**
     * No file descriptors are written, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor. parent is written as a full value, so its own
     * fields, including its parent, travel with this area.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(children);
        dest.writeValue(description);
        dest.writeValue(id);
        dest.writeValue(map);
        dest.writeValue(name);
        dest.writeValue(parent);
        dest.writeValue(permitted);
        dest.writeValue(populated);
        dest.writeValue(sequence);
        dest.writeValue(version);
    }
    
    

    
    /**
     * Returns the typed child list as a raw Vector for TreeItemManager's walks; it is null when no
     * children were parsed.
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
    public boolean getSelectedByClick() {
        return selectedByClick;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected=selected;
    }

    /**
     * The same constant is returned for every area.
     */
    @Override
    public String icon() {
        return "";
    }

    @Override
    public String name() {
        return name;
    }

    /**
     * Unboxes id for the comparison in TreeItemManager.findItemById.
     */
    @Override
    public long id() {
        return id;
    }

    @Override
    public void setSelectedByClick(boolean selectedByClick) {
        this.selectedByClick=selectedByClick;
    }
}
