package fr.nornetor.core.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.GeoSegment;
import fr.nornetor.core.engine.GeoSegmentable;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One edge of a section's geometry with precomputed navigation distances; it is created by
 * fromSection.
 */
public class ItinerarySegment implements GeoSegmentable, Parcelable
{
	/**
	 * The index of the section of the navigable itinerary containing this {@link ItinerarySegment}
	 */
	public int sectionIndex;
	
	/** 
	 * The index of the next instruction in the section
	 */
	public int instructionIndex;
	
	/**
	 * The start coordinate of the current segment of the section
	 */
	public GeoPoint start;
	
	/**
	 * The start index of the segment in the index geometry
	 */
	public int startIndex;
	
	/**
	 * The end coordinate of the current segment of the section
	 */
	public GeoPoint end;
	
	/**
	 * The end index of the segment in the index geometry
	 */
	public int endIndex;
	
	/**
	 * The distance of the current segment
	 */
	public double distance;
	
	/** 
	 * The distance from the start of the section
	 */
	public double distanceFromSectionStart;
	
	/**
	 * The section completion (between 0 and 100)
	 */
	public double sectionCompletion;
	
	/** 
	 * The distance to the next instruction
	 */
	public double distanceToNextInstruction;
	
	public ItinerarySegment()
	{
		
	}
	
	@Override
	public GeoSegment getSegment() 
	{
		return new GeoSegment(this.start, this.end);
	}
	
	/**
	 * Builds one segment per pair of consecutive geometry points, so N points give N-1 segments.
	 */
	public static List<ItinerarySegment> fromSection(ItinerarySection section)
	{
		List<ItinerarySegment> segments = new ArrayList<ItinerarySegment>();
		
		List<ItineraryInstruction> instructions = section.getInstructions();
		
		// We calculate distance for each geometry segment 
		Iterator<GeoPoint> it = section.geometry.iterator();
		GeoPoint previous = null;
		GeoPoint current = null;
		long distance = 0;
		int i = 0;
		int index = 0;
		while (it.hasNext())
		{
			current = it.next();

			if (i != 0)
			{
				ItinerarySegment segment = new ItinerarySegment();
				segment.sectionIndex = section.index;
				segment.start = previous;
				segment.startIndex = i - 1;
				segment.end = current;
				segment.endIndex = i;

				// Distance, accumulated as a whole number
				segment.distance = previous.distanceTo(current);
				// The cumulative distance is truncated to a whole number at each step, so rounding
				// loss can add up along the section.
				distance = (long) (distance + segment.distance);
				segment.distanceFromSectionStart = distance;

				segment.distanceToNextInstruction = -1;

				// Find current instruction
				segment.instructionIndex = -1;
				for (int j = index ; j < instructions.size() ; j++)
				{
					ItineraryInstruction instruction = instructions.get(j);
					// The next instruction is the first one whose geometry index lies beyond the
					// segment start. The search resumes from the last match, which assumes
					// instructions are in geometry order.
					if (instruction.indexInGeometry > segment.startIndex)
					{
						segment.instructionIndex = j;
						index = j;
						break;
					}
				}
				// Segments past the last instruction point to the final instruction, and an empty
				// list gives -1.
				if (segment.instructionIndex == -1)
				{
					segment.instructionIndex = instructions.size() - 1;
				}

				segments.add(segment);
			}

			previous = current;
			i++;
		}
		
		int lastIndex = -1;
		long distanceToInstruction = 0;
		// Walks backwards, resetting the running distance whenever the instruction changes, so
		// each segment's value runs from its start to its instruction.
		for (i = segments.size() - 1 ; i >= 0 ; i--)
		{
			ItinerarySegment segment = segments.get(i);
			
			if (segment.instructionIndex != lastIndex)
			{
				lastIndex = segment.instructionIndex;
				distanceToInstruction = 0;
			}
			
			distanceToInstruction = (long) (distanceToInstruction + segment.distance);
			segment.distanceToNextInstruction = distanceToInstruction;
			// If the total distance is 0, this divides 0 by 0 and yields NaN.
			segment.sectionCompletion = (segment.distanceFromSectionStart / distance) * 100.0d;
		}
			
		return segments;
	}
	
	public String toString()
	{
		return "ItiSegment{" + "instIndex=" + this.instructionIndex + ", start=" + this.start + ", startIndex=" + this.startIndex + ", end=" + this.end + ", endIndex=" + this.endIndex + ", dist=" + this.distance + ", distCumul=" + this.distanceFromSectionStart + ", distNextInst=" + this.distanceToNextInstruction + "}";
	}
	
    public int describeContents() 
    {
        return 0;
    }
    
    /**
     * All fields are written, sectionIndex first. The field order must match the Parcel
     * constructor.
     */
    public void writeToParcel(Parcel dst, int parcelableFlags) 
    {
    	dst.writeInt(this.sectionIndex);
    	dst.writeInt(this.instructionIndex);
        dst.writeParcelable(this.start, parcelableFlags);
        dst.writeInt(this.startIndex);
        dst.writeParcelable(this.end, parcelableFlags);
        dst.writeInt(this.endIndex);
        dst.writeDouble(this.distance);
        dst.writeDouble(this.distanceFromSectionStart);
        dst.writeDouble(this.sectionCompletion);
        dst.writeDouble(this.distanceToNextInstruction);
    }
    
    protected ItinerarySegment(Parcel src) 
    {
    	this.sectionIndex = src.readInt();
    	this.instructionIndex = src.readInt();
    	this.start = src.readParcelable(GeoPoint.class.getClassLoader());
    	this.startIndex = src.readInt();
    	this.end = src.readParcelable(GeoPoint.class.getClassLoader());
    	this.endIndex = src.readInt();
    	this.distance = src.readDouble();
    	this.distanceFromSectionStart = src.readDouble();
    	this.sectionCompletion = src.readDouble();
    	this.distanceToNextInstruction = src.readDouble();
    }
    
    public static final Parcelable.Creator<ItinerarySegment> CREATOR = new Parcelable.Creator<ItinerarySegment>() 
    	{
    	    public ItinerarySegment createFromParcel(Parcel src) 
    	    {
    	        return new ItinerarySegment(src);
    	    }

    	    public ItinerarySegment[] newArray(int size) 
    	    {
    	        return new ItinerarySegment[size];
    	    }
		};
}
