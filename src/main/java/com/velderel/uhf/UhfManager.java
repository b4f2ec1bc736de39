/*
 * Forwards UHF RFID module control to an IUhfAdapter so callers never see a RemoteException. Every
 * wrapper checks the adapter, makes one call, and on a RemoteException prints the stack trace and
 * returns a default. The default is false for open, null for getStatusDescribe, -1 for the int
 * methods and nothing for the void ones. A -1 can therefore mean either a code from the module or
 * a failed remote call. The ISO1800_6B and ISO1800_6C helpers are built on first request and share
 * this adapter.
 */
package com.velderel.uhf;

import android.os.RemoteException;

import com.velderel.uhf.tech.ISO1800_6B;
import com.velderel.uhf.tech.ISO1800_6C;

public final class UhfManager {
    String TAG = UhfManager.class.getSimpleName();
    private IUhfAdapter mAdapter = null;
    ISO1800_6B m6B = null;
    ISO1800_6C m6C = null;

    public UhfManager(IUhfAdapter adapter) {
        // Rejects a null adapter at once with IllegalArgumentException, rather than letting each
        // wrapper quietly return its default later.
        if(adapter == null){
            throw new IllegalArgumentException("context not associated with any application (using a mock context?)");
        }
        mAdapter = adapter;
    }

    public ISO1800_6C getISO1800_6C(){
        // Built on the first call and then kept, so every later call returns the same instance
        // bound to mAdapter.
        if(m6C == null){
            m6C = new ISO1800_6C(mAdapter);
        }
        return m6C;
    }


    public ISO1800_6B getISO1800_6B(){
        // Uses the same create-once caching as getISO1800_6C, held in its own field.
        if(m6B == null){
            m6B = new ISO1800_6B(mAdapter);
        }
        return m6B;
    }


    public boolean open(){
        // false covers both a refusal reported by the adapter and a RemoteException, and callers
        // cannot tell the two apart.
        boolean ret = false;
        if(mAdapter != null){
            try {
                ret = mAdapter.open();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public void close(){
        if(mAdapter != null){
            try {
                // A failed remote close is only printed, so callers get no sign that the module
                // stayed open.
                mAdapter.close();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void reset(){
        if(mAdapter != null){
            try {
                mAdapter.reset();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void enable(boolean enable){
        if(mAdapter != null){
            try {
                mAdapter.enable(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取模块状态
     * @return 0/status<br>
     *         -1/exception
     */
    public int getStatus(){
        int ret = -1;
        if(mAdapter != null){
            try {
                ret = mAdapter.getStatus();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 获取模块状态描述字
     * @return module status describe string, null on exception
     */
    public String getStatusDescribe(){
        // null is the only failure signal here, so callers must check for it before using the
        // text.
        String str = null;
        if(mAdapter != null){
            try {
                str = mAdapter.getStatusDescribe();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return str;
    }

    //功能配置
    /**
     * get query value
     * @return 0(S0)/1(S1)/2(S2)/3(S3)/4(DUALTARGET)/-1(exception)
     */
    public int query(){
        int ret = -1;
        if(mAdapter != null){
            try {
                ret = mAdapter.query();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * query 设置
     * @param q  0(S0)/1(S1)/2(S2)/3(S3)/4(DUALTARGET)
     * @return 0/status<br>
     *         -1/exception
     */
    public int setQuery(int q){
        int ret = -1;
        if(mAdapter != null){
            try {
                // q is forwarded unchecked; a value outside 0 to 4 is left for the adapter to
                // accept or reject.
                ret = mAdapter.setQuery(q);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 频点设置 <br>
     * 注意: 同一频点 << 1
     * @param freq 0x08/865MHz <br>
     *             0x28/866MHz <br>
     *             0x48/867MHz <br>
     *             0x02/902MHz <br>
     *             0x1E/927MHz
     * @return 0/status<br>
     *         -1/exception
     */
    public int setFrequency(byte freq){
        int ret = -1;
        if(mAdapter != null){
            try {
                // The byte goes to the adapter unchanged; no value is checked or mapped here.
                ret = mAdapter.setFrequency(freq);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 信道设置
     * @param ch 0~15
     * @return 0/status<br>
     *         -1/exception
     */
    public int setChannel(byte ch){
        int ret = -1;
        if(mAdapter != null){
            try {
                // There is no range check on ch here; for example, 20 reaches the adapter as 20
                // and the adapter decides the result.
                ret = mAdapter.setChannel(ch);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * getChannel
     * @return 0~15/channel<br>
     *         -1/exception
     */
    public int getChannel(){
        int ret = -1;
        if(mAdapter != null){
            try {
                ret = mAdapter.getChannel();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 自动跳频设置
     * @param mode 0(自动模式)/1（手动模式）<br>
     *             自动模式时，下面命令无效：
     *             <ul>setFrequency</ul>
     *             <ul>setChannel</ul>
     *             <ul>continueCarrier</ul>
     * @return 0/status<br>
     *         -1/exception
     */
    public int setAutoFrequencyHopping(byte mode){
        int ret = -1;
        if(mAdapter != null){
            try {
                // Call order matters: while mode 0 is set, later setFrequency, setChannel and
                // setContinuousCarrier calls have no effect, so switch to mode 1 before making
                // them.
                ret = mAdapter.setAutoFrequencyHopping(mode);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 获取发射功率
     * @return 18~33 /dBm<br>
     *         -1/exception
     */
    public int getTransmissionPower(){
        int ret = -1;
        if(mAdapter != null){
            try {
                // The result is in dBm only on success; a negative result is not a power level.
                ret = mAdapter.getTransmissionPower();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 设置发射功率
     * @param power 18~33 /dBm
     * @return 0/status<br>
     *         -1/exception
     */
    public int setTransmissionPower(int power){
        int ret = -1;
        if(mAdapter != null){
            try {
                // power is not clamped to the documented range; 40, for example, is forwarded as
                // 40.
                ret = mAdapter.setTransmissionPower(power);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 连续载波设置
     * @param mode 0(关闭)/1(打开)
     * @return 0/status<br>
     *         -1/exception
     */
    public int setContinuousCarrier(byte mode){
        int ret = -1;
        if(mAdapter != null){
            try {
                ret = mAdapter.setContinuousCarrier(mode);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 获取模块参数
     * @param value 存放读取到的参数
     * @return -1/exception
     */
    public int getParameter(byte[] value){
        int ret = -1;
        if(mAdapter != null){
            try {
                // The caller allocates value and the adapter writes the parameters into it; this
                // method does not size or inspect the array.
                ret = mAdapter.getParameter(value);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 此命令用来设置解码过程中使用的反向连接数据速率和相关参数。
     * @param Tari 00H:25-μs/01H:12.5-μs
     * @param lfData 00H：40KHz/01H:160KHz/02H:250KHz/03H：320KHz/04H：640KHz
     * @param miller 01H:FM0/04H：Miller 2/08H:Miller 4/40H:Miller 8；
     * @return 0/status<br>
     *         -1/exception
     */
    public int setParameter(byte Tari, byte lfData, int miller){
        int ret = -1;
        if(mAdapter != null){
            try {
                // miller is taken as an int while Tari and lfData are bytes; all three reach the
                // adapter unchanged.
                ret = mAdapter.setParameter(Tari, lfData, miller);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 频谱扫描
     * @return 返回结果说明
     * @return 0/成功
     * @return -1/异常
     * @return -2/扫描次数非一次
     * @return -3/命令发送不成功
     * @return -4/其他错误
     */
    public int scanJammer(byte[] value){
        // A RemoteException yields -1, the same as the documented exception code, while -2 to -4
        // can only come from the adapter's own result.
        int ret = -1;
        if(mAdapter != null){
            try {
                ret = mAdapter.scanJammer(value);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 测试RSSI电平
     * @param value 返回 n（30字节）个测试数据，代表30个频点的RSSI强度
     * @return 0/成功
     *         -1/异常(返回值-1命令发送不成功;-2命令发送不成功;-3卡无响应;-4卡响应错误;-5接收响应超时1;-6接收响应超时2)
     */
    public int testRssi(byte[] value){
        // A RemoteException yields -1 here; the finer negative codes listed above come only from
        // the adapter.
        int ret = -1;
        if(mAdapter != null){
            try {
                ret = mAdapter.testRssi(value);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * set
     * @param ionum IO口：01H,02H表示GPIO01，GPIO02;默认都为输出模式
     * @param inout IO口模式设置：80H表示输入，00H表示输出;
     * @param iddata IO口输出时的值：80H表示高，00H表示低;只有输出端口传递此命令才有意义。为输入端口输此值可任意(1/0);
     * @param ioreturn 返回时候GPIO的数据，80H表示高，00H表示低;
     *                 返回的高八位为IΟ口的状态，高电平/低电平，默认高;低八位为IO口的模式，输入/输出，默认输入;
     * @return 0/OK
     */
    public int setIOParameter(byte ionum, byte inout, byte iddata, byte[] ioreturn){
        int ret=-1;
        if(mAdapter != null){
            try {
                // ioreturn is an output buffer for the GPIO state; read it only when the result is
                // 0, since -1 also covers a failed remote call.
                ret = mAdapter.setIOParameter(ionum,inout,iddata,ioreturn);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

}
