/*
 * Plain holder for device readings such as battery state, capture count, angles, sensor
 * acceleration and storage type; it has no logic, so numbers start at zero and ProtocolVersion
 * starts null.
 */
package com.fenveno.SDK.aofcameralib;

public class Aof_DeviceStatus {


    public short BatteryStatus;
    public short BatteryUsage;

    public long CaptureNumber;

    public float Eis_Depression;
    public float Eis_Margin;
    public long FlashStatus;
    public int HeightAngle;
    public int HorizontalAngle;
    public long OperatingMode;
    public String ProtocolVersion;

    public long RecordingTime;
    public long RemainingRecordTime;

    public int SensorAccX;
    public int SensorAccY;
    public int SensorAccZ;
    public short Orientation;
    public short StorageType;
    public int VerticalAngle;
}
